/*
 * Drives one PlayerHolder from a single process-wide instance. play() records the request and
 * decides, from the cache file, Wi-Fi and mobile state, whether to start. startPlayer() then tears
 * down the current player and rebuilds it. Pause and resume go through fadeHandler, which steps
 * the volume by 0.15 and switches direction through fadeState under lock. retryHandler can replay
 * the stored request. Player events come back through onPlayerEvent and become PlaybackListener
 * calls.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.NetworkUtils;

import java.io.File;
import java.util.List;

/**
 * Singleton through getInstance. It receives PlayerHolder events and forwards them to callback.
 */
public final class PlaybackEngine implements PlayerEventListener
{
	private static PlaybackEngine instance;
	/**
	 * Written only by play() and read by startPlayer when it builds the player.
	 */
	String tag;
	String url;
	int seekPos;
	int bufferMode;
	List playlist;
	/**
	 * Guards fadeState, volume and pausePos between the public calls and fadeHandler. It is
	 * separate from the monitor startPlayer synchronizes on.
	 */
	final Object lock = new Object();
	final PlayerHolder player = new PlayerHolder(this);
	/**
	 * Captured once when the class loads. If it is null then, every play() stops the player and
	 * returns.
	 */
	private static Context appContext = AppContext.getAppContext();
	PlaybackListener callback;
	/**
	 * -1 means there is nothing to restore. pauseWithFade sets it, pause consumes it and resume
	 * clears it.
	 */
	private long pausePos = -1L;
	public boolean autoRetry = true;
	/**
	 * Only ever false in this class, so the !prepared checks in startPlayer and resume always
	 * pass.
	 */
	private Boolean prepared = false;
	private boolean errorFlag = false;
	/**
	 * 0 means no fade, 1 means fading out with message 12, and 2 means fading in with message 11.
	 */
	int fadeState = 0;
	/**
	 * The level last sent to the player during a fade. Each step clamps it into 0.0 to 1.0 before
	 * changing it.
	 */
	float volume = 1.0F;
	/**
	 * Runs on the looper of the thread that creates the manager. Switching fadeState turns pending
	 * messages for the other direction into no-ops.
	 */
	Handler fadeHandler = new Handler() {

		@Override
		public final void handleMessage(Message message)
		{
			// pauseWithFade and resume hold this same lock while they switch fadeState, so a step
			// never sees a half-made direction change.
			synchronized(lock)
			{
				switch(message.what)
				{
				case 11:
					if(fadeState == 2)
					{
						if(volume < 0.0F)
							volume = 0.0F;
						// Fade-in from 0.0 goes 0.15, 0.30 … 0.90, one step per 100 ms. Then it
						// snaps to 1.0, about 600 ms after the first message.
						if(volume >= 0.85F) 
						{
							if(fadeState == 2)
							{
								volume = 1.0F;
								player.setVolume(volume);
								fadeState = 0;
							}
						} else
						{
							volume = 0.15F + volume;
							player.setVolume(volume);
							fadeHandler.sendEmptyMessageDelayed(11, 100L);
						}
					}
					break;
				case 12:
					if(fadeState == 1)
					{
						if(volume > 1.0F)
							volume = 1.0F;
						Logger.e("volume = %s, fadeState = %s, arg1 = %s", new Object[] { Float.valueOf(volume), Integer.valueOf(fadeState), Integer.valueOf(message.arg1) });
						// Fade-out from 1.0 goes 0.85, 0.70 … 0.10, one step per 200 ms. At the
						// end the field returns to 1.0 while the player keeps its last level.
						if(volume > 0.15F)
						{
							volume = volume - 0.15F;
							player.setVolume(volume);
							// A fresh message is built because the handled one is recycled once
							// handleMessage returns. arg1 is copied so the pause choice survives
							// every step.
							Message message1 = Message.obtain();
							message1.what = message.what;
							message1.arg1 = message.arg1;
							fadeHandler.sendMessageDelayed(message1, 200L);
						} else
						if(fadeState == 1)
						{
							volume = 1.0F;
							// arg1 0 means the fade ends in pause().
							if(message.arg1 == 0)
								pause();
							fadeState = 0;
						}
					}
					break;
				default:
					break;
				}
			}
		}
	};
	boolean loop;
	boolean retrying;
	Handler retryHandler;

	public PlaybackEngine()
	{
		loop = false;
		retrying = false;
		// counts message.what up to 10 in 100 ms steps, then replays the current item
		retryHandler = new Handler() {

			@Override
			public final void handleMessage(Message message)
			{
				try
				{
					if(message.what < 10)
					{
						message.what++;
						retryHandler.sendEmptyMessageDelayed(message.what, 100L);
					} else
					{
						retrying = false;
						// retrying is cleared on both the replay path and the failure path.
						play(tag, url, seekPos, loop, bufferMode, playlist);
					}
				} catch(Exception e)
				{
					retrying = false;
					e.printStackTrace();
				}
			}
		};
	}

	/**
	 * Synchronized on the class, so two first callers cannot create two engines.
	 */
	public static synchronized PlaybackEngine getInstance()
	{
		if(instance == null)
			instance = new PlaybackEngine();
		return instance;
	}

	/**
	 * Always drops the current player first. A new one is built only when url is set, prepared is
	 * false and a context exists.
	 */
	private void startPlayer() 
	{
		synchronized(this)
		{
			// Release comes first, so the previous player is torn down even when no new one is
			// built.
			player.release();
			if(url != null && !prepared.booleanValue() && appContext != null)
			{
				// Playback starts only if build and prepare succeed. On failure the new player is
				// released, so getState then reports 3.
				if(player.buildAndPreparePlayer(appContext, tag, url, seekPos, bufferMode, playlist))
					player.play();
				else
				{
					player.release();
					Logger.e("startPlay error when init player.");
				}
			}
		}
	}

	@Override
	public final void onPlayerEvent(int event, int arg, Object extra) {
		// Event 1 is completion (LocalMediaPlayer sends it at the end of a file), 2 is a state
		// change with arg as the state, and 4 is progress with arg as the type and extra as a
		// Long. Other events are dropped.
		switch(event) 
		{
		default:
			return;
		case 1:
			if(callback != null)
				callback.onStop();
			return;
		case 2:
			if(callback != null)
			{
				callback.onStateChanged(arg);
				return;
			}
			break;
		case 4:
			long l = 0L;
			if(callback != null)
			{
				// An extra that is not a Long is logged, and progress is then sent with 0.
				if (extra != null) {
					try {
						l = ((Long)extra).longValue();						
					}catch (Exception e) {
						Logger.logException(e);
					}
				}
				callback.onProgress(arg, l);				
			}
			break;
		}
	}

	/**
	 * The request is stored in fields so retryHandler can replay it. Without a cache file or
	 * Wi-Fi, autoRetry ends up true on every path, so clearing it affects one call only.
	 */
	public final void play(String tag, String url, int seekTo, boolean forcePlay, int bufferMode, List playlist)
	{
		Logger.e("tag = %s, url = %s, seekTo = %s, flag = %s", new Object[] { tag, url, Integer.valueOf(seekTo), Boolean.valueOf(forcePlay) });
		// A null url leaves the previously stored request unchanged.
		if(url == null)
			return;
		
		this.tag = tag;
		this.url = url;
		seekPos = seekTo;
		this.bufferMode = bufferMode;
		this.playlist = playlist;
		Logger.e("startplay tag = %s, url = %s, seekTo = %s", new Object[] { this.tag, this.url, Integer.valueOf(seekPos) });
		if(appContext == null)
		{
			Logger.debug("AudioManager playBeforeLogic:current pos invalid", new Object[0]);
			player.stop();
			return;
		}
		if(!this.url.startsWith("file://"))
		{
			File file = new File(CacheFiles.getCachePath(this.url));
			// Example: the url is not cached, Wi-Fi is off, mobile is on and autoRetry is true, so
			// startPlayer runs and autoRetry stays true. With autoRetry false, the call sets it
			// back to true and plays only if forcePlay is set.
			if(!file.exists() && !NetworkUtils.isWifiConnected(AppContext.getAppContext()))
			{
				if(NetworkUtils.isMobileConnected(AppContext.getAppContext()))
				{
					if(autoRetry)
					{
						startPlayer();
						return;
					}
					autoRetry = true;
					if(forcePlay)
					{
						startPlayer();
						return;
					} else
					{
						player.stop();
						return;
					}
				} else
				{
					if(callback != null)
					{
						// Progress type 2 with the seek position reports that no network is
						// available.
						callback.onProgress(2, seekPos);
						callback.onStateChanged(2);
					}
					autoRetry = true;
					player.stop();
					return;
				}
			} else
			{
				startPlayer();
				return;
			}
		} else
		{
			startPlayer();
			return;
		}
	}

	public final boolean isPlaying() {
		synchronized(lock)
		{
			// Also reports playing while errorFlag is set.
			return player.isPlaying() || errorFlag;
		}
	}
	
	/**
	 * State 5 pauses at once. Any other state starts a fade-out whose last step calls pause(),
	 * reversing a running fade-in from its current volume.
	 */
	public final void pauseWithFade() {
		synchronized(lock)
		{
			if(player.getState() == 5)
				pause();
			else
			{
				// Saved so pause() can seek back here once the fade ends.
				pausePos = player.getPosition();
				player.startPausing();
				// fadeState 1 (already fading out) falls to default, so only pausePos and the
				// pausing state are refreshed.
				switch(fadeState)
				{
					default:
						return;
					case 0:
						synchronized (lock)
						{
							// Starting from full volume, the fade takes six steps at 200 ms
							// intervals. pause() runs on the seventh message, about 1.2 s after
							// the first.
							volume = 1.0f;
							player.setVolume(volume);
						}
						fadeState = 1;
						Message message = fadeHandler.obtainMessage(12);
						message.arg1 = 0;
						fadeHandler.sendMessage(message);
						return;
					case 2:
						// Reversing a fade-in keeps the current volume, so this fade-out is
						// shorter. The pending message 11 stops at its fadeState == 2 check.
						fadeState = 1;
						Message message1 = fadeHandler.obtainMessage(12);
						message1.arg1 = 0;
						fadeHandler.sendMessage(message1);
						break;
				}
			}
		}
		return;
	}

	public final void pause()
	{
		Logger.e("AudioManager.pause");
		player.pause();
		// A position of 0 or the -1 sentinel is not restored.
		if(pausePos > 0L)
		{
			player.seekTo((int)pausePos);
			pausePos = -1L;
		}
	}

	/**
	 * Acts only while prepared is false. After cancelPausing or resume it fades in from 0, or reverses a
	 * running fade-out; a fade-in already running is left alone.
	 */
	public final void resume() {
		synchronized (lock)
		{
			// Cleared so a later pause() does not seek back.
			pausePos = -1L;
			if(!prepared.booleanValue())
			{
				// State 6 means a fade-out is in progress, so the player is switched back to
				// playing rather than resumed.
				if(player.getState() == 6)
					player.cancelPausing();
				else
					player.resume();
				switch(fadeState)
				{
					default:
						return;
					case 0:
						synchronized (lock)
						{
							// Starting at 0 makes the fade-in run its full length.
							volume = 0.0f;
							player.setVolume(volume);
						}

						fadeState = 2;
						fadeHandler.sendEmptyMessage(11);
						return;
					case 1:
						// Reversing a fade-out starts from its current volume. The pending message
						// 12 stops at its fadeState == 1 check.
						fadeState = 2;
						fadeHandler.sendEmptyMessage(11);
				}
			}
		}
		return;
	}
}
