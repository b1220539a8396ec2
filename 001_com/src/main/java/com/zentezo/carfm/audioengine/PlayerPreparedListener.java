/*
 * Sets an AbstractPlayer's media player to state 2 when an asynchronous prepare finishes, clearing
 * asyncPreparing so that an onPrepared with no prepare pending changes nothing.
 */
package com.zentezo.carfm.audioengine;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener 
{
	final AbstractPlayer player;

	PlayerPreparedListener(AbstractPlayer player)
	{
		this.player = player;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaplayer)
	{
		if(player.mediaPlayer.asyncPreparing) 
		{
			player.mediaPlayer.setState(2);
			player.mediaPlayer.asyncPreparing = false;
		}
	}
}
