/*
 * Plays a file already on disk through the inherited mediaPlayer. prepare() resets the player,
 * loads the path synchronously, seeks to rate when it is positive, and sets stopped to true. The
 * other methods treat stopped as "prepared": playback, pause and duration do nothing until it is
 * set. The play states written here are 4 while preparing, 0 playing, 1 paused, 6 fading out and 2
 * torn down.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.AudioManager;

import com.zentezo.carfm.device.Logger;

/**
 * Plays a local file: a downloaded program or a finished cache file. startPausing marks the
 * fade-out (6), and reportStat tears down.
 */
public class LocalMediaPlayer extends AbstractPlayer
{
	protected long prepareStartTime;
	protected long replayStartTime;

	public LocalMediaPlayer(Context context, String tag, String path, int seekMs, int bitrate, PlayerEventListener listener)
	{
		super(context, tag, path, seekMs, bitrate, listener);
	}

	@Override
	protected long seekTo(int position)
	{
		if(mediaPlayer != null)
			mediaPlayer.seekTo(position);
		// Returns the requested position whether or not a player exists.
		return position;
	}

	/**
	 * Completion: the end of the file is the end of the program, reported as event 1.
	 */
	@Override
	protected void attachPlayer(MediaPlayer player)
	{
		Logger.debug("LocalMediaPlayer onCompletion");
		notifyListener(1, 0, null);
	}

	@Override
	protected boolean isPlayable()
	{
		int i = this.playState;
		// States 0, 4 and 5 count as playable. 4 is the state prepare() sets before loading the
		// file.
		return i == 0 || i == 4 || i == 5;
	}

	/**
	 * The play position, as PlayerHolder.getPosition reads it.
	 */
	@Override
	protected long getPosition()
	{
		return getCurrentPosition();
	}

	/**
	 * The length of the file once prepared, otherwise 0.
	 */
	@Override
	protected long getDuration()
	{
		try
		{
			if(mediaPlayer != null && stopped)
				return mediaPlayer.getDuration();
		} catch(Exception exception) {}
		return 0L;
	}

	/**
	 * Prepares the file and seeks to the start position. It returns false
	 * when the file cannot be prepared.
	 */
	@Override
	protected boolean prepare()
	{
		if(mediaPlayer == null)
			return false;
		setPlayState(4);
		prepareStartTime = System.currentTimeMillis();
		mediaPlayer.reset();
		try
		{
			mediaPlayer.setDataSource(url);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.prepare();
		} catch(Exception e)
		{
			Logger.error(e, "LocalMediaPlayer", new Object[0]);
			// Reports error code 3 and returns false. PlayerHolder treats false as a failed build
			// and then deletes a cache file that exists.
			setError(3, 0L);
			return false;
		}
		if(rate > 0)
			mediaPlayer.seekTo(rate);
		stopped = true;
		return true;
	}

	@Override
	protected void pause()
	{
		if(mediaPlayer != null && stopped)
		{
			if(mediaPlayer.isPlaying())
				mediaPlayer.pause();
			setPlayState(1);
		}
	}

	@Override
	protected void startPausing()
	{
		if(mediaPlayer != null)
			setPlayState(6);
	}

	@Override
	protected void startPlayback()
	{
		if(mediaPlayer != null && stopped)
		{
			mediaPlayer.start();
			setPlayState(0);
			replayStartTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void cancelPausing()
	{
		if(mediaPlayer != null)
			setPlayState(0);
	}

	@Override
	protected void resumePlayback()
	{
		startPlayback();
	}

	@Override
	protected void reportStat()
	{
		super.reportStat();
		// State 2 is set before teardown. stop() is called only when the player was prepared, and
		// release() is called either way.
		setPlayState(2);
		if(mediaPlayer != null)
		{
			try
			{
				if(stopped)
					mediaPlayer.stop();
				mediaPlayer.release();
			} catch(Exception e)
			{
				Logger.error(e, "LocalMediaPlayer", new Object[0]);
			}
			// Nulling the field makes every later call on this object a no-op.
			mediaPlayer = null;
		}
	}
}
