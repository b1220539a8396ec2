/*
 * Plays a url through Android's MediaPlayer as a LocalMediaPlayer that installs its own buffering
 * and prepared callbacks. prepare resets the player, sets the source and starts an asynchronous
 * prepare with playState 5. The prepared callback seeks to rate and starts playback only if
 * playState is still 5. Position and duration read 0 until isPrepared holds. checkWhiteList
 * decides once per process, from Build.MODEL, whether the device is on the model list.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.media.AudioManager;

import com.zentezo.carfm.device.Logger;

public final class UrlPlayer extends LocalMediaPlayer
{
	/**
	 * Compared with Build.MODEL ignoring case. Only these models are handed a UrlPlayer by
	 * PlayerHolder.
	 */
	private static final String[] modelWhiteList = 
		{
			"HTC Desire 816t",
			"MI 3",
			"htc T528w",
			"samsung SM-N9002",
			"samsung SM-N9006",
			"samsung SM-N9009",
			"samsung SM-N9008",
			"samsung SM-N9005"
		};

	/**
	 * Shared by all instances; starts UNCHECKED and is set by the first checkWhiteList call.
	 */
	public static int playerMode = PlayerMode.UNCHECKED;
	/**
	 * Latest buffering percent from the callback; 0 until the first update.
	 */
	int bufferPercent;
	
	MediaPlayer.OnBufferingUpdateListener bufferingListener2 = new MediaPlayer.OnBufferingUpdateListener()
	{
		@Override
		public final void onBufferingUpdate(MediaPlayer mediaplayer, int percent)
		{
			bufferPercent = percent;
		}
	};
	
	MediaPlayer.OnPreparedListener preparedListener2 = new MediaPlayer.OnPreparedListener()
	{
		@Override
		public final void onPrepared(MediaPlayer player)
		{
			if(mediaPlayer != null && mediaPlayer.asyncPreparing)
			{
				mediaPlayer.setState(2);
				mediaPlayer.asyncPreparing = false;
				mediaPlayer.seekTo(rate);
			}
			stopped = true;
			Logger.e("rbanner urlPlayer.onPrepared curState = %s", new Object[] { Integer.valueOf(playState) });
			// Auto-starts only if the state is still 5, the value prepare() sets after
			// prepareAsync. Any other state by now leaves the player idle.
			if(mediaPlayer != null && !mediaPlayer.isPlaying() && playState == 5)
			{
				setPlayState(0);
				mediaPlayer.start();
				replayStartTime = System.currentTimeMillis();
				Logger.debug("finish prepare urlPlayer,time:%d", new Object[] { Long.valueOf(replayStartTime - prepareStartTime) });
			}
		}
	};
	
	public UrlPlayer(Context context, String tag, String url, int playType, int startPos, PlayerEventListener listener)
	{
		// MediaPlayer keeps one listener per type, so these calls replace any buffering or
		// prepared listener set earlier.
		super(context, tag, url, playType, startPos, listener);
		mediaPlayer.setOnBufferingUpdateListener(bufferingListener2);
		mediaPlayer.setOnPreparedListener(preparedListener2);
		start();
	}
	
	public static boolean checkWhiteList()
	{
		boolean result = true;
		// Later calls return the cached answer; only UNCHECKED scans the list. Example: a
		// Build.MODEL of "mi 3" matches "MI 3" ignoring case, sets WHITE_LISTED and returns true.
		switch(playerMode)
		{
			case PlayerMode.WHITE_LISTED:
				return true;
			case PlayerMode.UNCHECKED:
				break;
			default:
				return false;
		}
		
		String model = Build.MODEL;
		boolean found;
		Logger.debug("isInWhiteList xing hao = %s", model);
		String models[] = modelWhiteList;
		int count = models.length;
		int index = 0;
		do
		{
			if(index >= count)
			{
				found = false;
				break;
			}
			if(models[index].equalsIgnoreCase(model))
			{
				found = true;
				break;
			}
			index++;
		} while(true);
		if(found)
		{
			playerMode = PlayerMode.WHITE_LISTED;
		} else
		{
			playerMode = PlayerMode.NOT_WHITE_LISTED;
			result = false;
		}
		return result;
	}

	private boolean isPrepared()
	{
		// False while playState is 3, 2 or 5. prepare sets 5 and PlayerErrorListener sets 2, so
		// duration and position read 0 during an asynchronous prepare and after an error.
		return mediaPlayer != null && playState != 3 && playState != 2 && playState != 5;
	}
	
	@Override
	protected final long seekTo(int position)
	{
		mediaPlayer.seekTo(position);
		// Returns the requested position, not where the player landed.
		return position;
	}

	@Override
	protected final long getPosition()
	{
		// Returns the playback position. PlayerHolder.getPosition reads position through this
		// method.
		return getCurrentPosition();
	}

	@Override
	protected final long getDuration() 
	{
		long duration;
		if(mediaPlayer != null && isPrepared()) {
			duration = (long)mediaPlayer.getDuration();
		} else {
			duration = 0L;
		}
		return duration;
	}

	@Override
	protected final boolean prepare()
	{
		boolean result = false;
		// With no MediaPlayer there is nothing to prepare, yet it reports success.
		if(mediaPlayer == null)return true;
		
		prepareStartTime = System.currentTimeMillis();
		mediaPlayer.reset();
		Logger.debug("UrlPlayer get play url:%s", new Object[] { url });
		try
		{
			// Falls back to the plain path form if the Uri form fails; a failure of both is
			// ignored here.
			mediaPlayer.setDataSource(context, Uri.parse(url));
		} catch(Exception exception) {
			try {
				mediaPlayer.setDataSource(url);
			} catch(Exception exception1) {}
		}
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mediaPlayer.prepareAsync();
		} catch(Exception exception2)
		{
			Logger.e("onPrepare(): ", exception2);
			// A failed prepareAsync returns false and leaves playState and stopped unchanged.
			return result;
		}
		stopped = true;
		setPlayState(5);
		return true;
	}
	
	@Override
	protected final void pause() 
	{
		// stopped is set only by prepare and the prepared callback, so pause does nothing before
		// the first prepare. When mediaPlayer.state is 3 it skips MediaPlayer.pause but still sets
		// playState 1.
		if(mediaPlayer != null && stopped)
		{
			if(mediaPlayer.state != 3)
				mediaPlayer.pause();
			setPlayState(1);
		}
	}

	@Override
	protected final void startPlayback()
	{
		Logger.e("rbanner urlPlayer.replay isPrepared = %s, curState = %s", new Object[] { 
																			Boolean.valueOf(isPrepared()), Integer.valueOf(playState) });
		if(!isPrepared())return;
		if(mediaPlayer.state != 3)
		{
			mediaPlayer.start();
			setPlayState(0);
			replayStartTime = System.currentTimeMillis();
			return;
		} else
		{
			// Setting 5 lets preparedListener2 start playback when its onPrepared arrives, since
			// it auto-starts only on that value.
			setPlayState(5);
			return;
		}
	}
	
	@Override
	protected final void resumePlayback()
	{
		if(mediaPlayer != null)
			startPlayback();
		return;
	}

	@Override
	protected final long getCurrentPosition() {
		long position = 0L;
		if(isPrepared())
		{
			try
			{
				position = mediaPlayer.getCurrentPosition();
			} catch(Exception exception) {}
		}
		return position;
	}

	@Override
	public final void run() {
		super.run();
		// Network info is gathered only when a player context exists.
		if(playerContext != null)
			fillNetworkInfo(url, playerContext);
	}
}
