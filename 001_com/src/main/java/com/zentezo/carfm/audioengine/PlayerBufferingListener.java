/*
 * Receives MediaPlayer buffering progress for an AbstractPlayer and only logs the percent,
 * changing no player state.
 */
package com.zentezo.carfm.audioengine;

import android.media.MediaPlayer;

import com.zentezo.carfm.device.Logger;

final class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

	final AbstractPlayer player;

	PlayerBufferingListener(AbstractPlayer abstractPlayer) {
		player = abstractPlayer;
	}

	@Override
	public final void onBufferingUpdate(MediaPlayer mediaplayer, int percent) {
		Logger.debug("APlayer:onBuffered:%s", Integer.valueOf(percent));
	}
}
