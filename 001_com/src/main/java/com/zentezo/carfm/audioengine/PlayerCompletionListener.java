/*
 * When MediaPlayer finishes, marks the wrapped media player state 7 and hands the finished player
 * to attachPlayer, unless it is already in state 9, which PlayerErrorListener sets on failure.
 */
package com.zentezo.carfm.audioengine;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	final AbstractPlayer player;

	PlayerCompletionListener(AbstractPlayer paramAbstractPlayer)
			{
		player = paramAbstractPlayer;
			}

	@Override
	public final void onCompletion(MediaPlayer paramMediaPlayer)
	{
		if (this.player.mediaPlayer.state != 9)
		{
			this.player.mediaPlayer.setState(7);
			this.player.attachPlayer(paramMediaPlayer);
		}
	}
}
