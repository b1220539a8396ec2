/*
 * Chooses and owns the concrete player for a url and forwards PlaybackEngine's controls to it.
 * Each control is a no-op while no player is held. buildAndPreparePlayer tears down the previous
 * player, picks a local, url or online player, and prepares it. When a cached file fails to
 * prepare, it removes the cache entry. Only the spare player in nextCachePlayer is guarded by
 * lock. The active player field is not locked here, and PlaybackEngine calls in under its own
 * locks.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.AppInfoUtils;
import com.zentezo.carfm.util.NetUtils;
import com.zentezo.carfm.util.NetworkUtils;

import java.io.File;
import java.util.List;

/**
 * Holds one active player, plus an OnLinePlayer that is reused when the next request has the same
 * url.
 */
public final class PlayerHolder {
	private final Object lock = new Object();
	private AbstractPlayer player = null;
	private OnLinePlayer nextCachePlayer = null;
	private PlayerEventListener listener;

	public PlayerHolder(PlayerEventListener eventListener) {
		this.listener = eventListener;
	}

	private void stopNextCachePlayer() {
		Logger.debug("AudioPlayer stopNextCachePlayer", new Object[0]);
		synchronized (lock) {
			if (nextCachePlayer != null) {
				// reportStat is the teardown call for every player; release() and stop() use it
				// too.
				nextCachePlayer.reportStat();
				nextCachePlayer = null;
			}
		}
	}

	public final long seekTo(int millis) {
		// Returns 0 when no player is held.
		return player != null ? player.seekTo(millis) : 0L;
	}

	public final void release() 
	{
		if (player != null) {
			// Tears the player down before dropping the reference, so the old player releases its
			// MediaPlayer.
			player.reportStat();
			player = null;
		}
	}

	public final void setVolume(float volume) {
		if (player != null) {
			player.setVolume(volume);
		}
	}

	/**
	 * Order of choice: a local file or existing cache file gives LocalMediaPlayer, a whitelisted
	 * model gives UrlPlayer, and anything else gives OnLinePlayer. Returns the result of starting
	 * preparation.
	 */
	public final boolean buildAndPreparePlayer(Context context, String tag,
			String url, int seekTo, int bufferMode, List playlist) {
		boolean result = true;
		Logger.e("buildAndPreparePlayer, tag = %s, url = %s", new Object[] {
				tag, url });
		// The old player is torn down, but the field keeps it until a branch below assigns the new
		// player.
		if (player != null) {
			player.reportStat();
		}
		File file;
		boolean isInWifi;
		if (url.startsWith("file://")) {
			file = new File(url.substring(7));
		} else {
			file = new File(CacheFiles.getCachePath(url));
		}

		// Only the OnLinePlayer constructor uses the Wi-Fi state.
		isInWifi = NetworkUtils.isWifiConnected(AppContext.getAppContext());
		Logger.e("cacheFile = %s", new Object[] { file });
		if (file.exists() || url.startsWith("file://")) {
			// A local source has been chosen, so the spare online player is discarded.
			stopNextCachePlayer();
			Logger.e("AudioPlayer use LocalPlayer", new Object[0]);
			player = new LocalMediaPlayer(context, tag, file.getAbsolutePath(),
					seekTo, bufferMode, listener);
			if (url.startsWith("file://")) {
				// playType records the source: 2 for a local file, 1 for a cache file, 3 for the
				// network.
				player.playerContext.playType = 2;
				// Kept false so that isPlaying() below starts preparation for local players too.
				result = false;
			} else {
				player.playerContext.playType = 1;
				result = false;
			}

		} else {
			if (UrlPlayer.checkWhiteList()) {
				Logger.e("AudioPlayer use urlPlayer", new Object[0]);
				// Only the request URL carries the device id. The cache path was built from the
				// bare url.
				player = new UrlPlayer(context, tag,
						NetUtils.buildRequestUrl(url, AppInfoUtils.getDeviceId()),
						seekTo, bufferMode, listener);
				result = false;
			} else 
			{
				Logger.e("AudioPlayer use OnlinePlayer", new Object[0]);
				// Reuse needs an exact match against url2. Anything else discards the spare.
				if (nextCachePlayer != null
						&& nextCachePlayer.url2.equals(url))
				{
					nextCachePlayer.resumeDownload();
					player = nextCachePlayer;
					nextCachePlayer = null;
					// A reused player skips the preparation below because result is already true.
					result = true;
				} else {
					stopNextCachePlayer();
					player = new OnLinePlayer(context, tag, url, seekTo, listener,
							bufferMode, isInWifi, playlist);
					result = false;
				}

			}

			if (player != null) {
				player.playerContext.playType = 3;
			}
		}

		try {
			// An exception from prepare counts as a failed build.
			if (player != null && !result) {
				result = player.prepare();
			}
		} catch (Exception exception) {
			Logger.logException(exception, "AudioPlayer");
			result = false;
		}

		// A cache file that fails to prepare is deleted and event 2 with state 5 is reported, so a
		// later call goes to the network.
		if (!result && !url.startsWith("file://") && file.exists()) {

			CacheFiles.removeCache(url);
			if (listener != null) {
				listener.onPlayerEvent(2, 5, tag);
			}
		}
		Logger.e("AudioPlayer buildAndPreparePlayer return %s",
				new Object[] { Boolean.valueOf(result) });

		return result;
	}

	public final void play() {
		if (player != null) {
			player.startPlayback();
		}
	}

	public final void stop()
	{
		if (player != null)
			player.reportStat();
	}

	public final void startPausing() {
		if (player != null) {
			player.startPausing();
		}
	}

	public final void pause()
	{
		if (player != null) {
			player.pause();
		}
	}

	public final void cancelPausing() {
		if (player != null) {
			player.cancelPausing();
		}
	}

	public final void resume() {
		if (player != null) {
			player.resumePlayback();
		}
	}

	public final int getState()
	{
		// Reports state 3 when there is no player.
		return player != null ? player.playState : 3;
	}

	public final boolean isPlaying() {
		// Uses isPlayable rather than the MediaPlayer's own playing flag, so LocalMediaPlayer also
		// answers true while preparing (state 4).
		return player != null ? player.isPlayable() : false;
	}

	public final long getDuration() {
		return player != null ? player.getDuration() : 0L;
	}

	public final long getPosition() {
		// getDuration on the player returns the current position in UrlPlayer.
		return player != null ? player.getPosition() : 0L;
	}
}
