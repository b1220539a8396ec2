/*
 * Reacts to MediaPlayer errors for one player and url. A nonzero extra sets media player state 9
 * and play state 2, records error 3 with the what code, drops the url's cache, and notifies the
 * listener if the player has a tag. A zero extra only logs.
 */
package com.zentezo.carfm.audioengine;

import android.media.MediaPlayer;

import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.device.Logger;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

	final AbstractPlayer player;
	final String url;

	PlayerErrorListener(AbstractPlayer abstractPlayer, String s) {
		player = abstractPlayer;
		this.url = s;
	}

	@Override
	public final boolean onError(MediaPlayer mediaplayer, int what, int extra) {
		Logger.e("[onError] what = %s, extra = %s", Integer.valueOf(what), Integer.valueOf(extra));
		if(extra != 0)
		{
			player.mediaPlayer.setState(9);
			player.setPlayState(2);
			player.setError(3, what);
			// cached and temporary files are keyed by the url without their suffix
			CacheFiles.removeCache(url.endsWith(".cached") || url.endsWith(".tmp") ? url.substring(0, url.lastIndexOf('.')) : url);
			if(player.tag != null)
				player.notifyListener(2, 3, player.tag);
		}
		switch(what)
		{
		case 100:
			Logger.debug("APlayer:onError::OnErrorListener", new Object[0]);
			break;
		default:
			break;
		}
		// Returning true marks the error handled, so MediaPlayer does not follow it with an
		// OnCompletionListener call.
		return true;
	}

}
