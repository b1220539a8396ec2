/*
 * Starts PlayerOptionService with op 1, then reposts itself after 1000 ms on the player's Handler,
 * repeating until setStateWithPosition removes it.
 */
package com.zentezo.carfm.audioengine;

import android.content.Intent;

import com.zentezo.carfm.AppContext;

final class OptionPoller implements Runnable {
    final AudioPlayer owner;

    OptionPoller(AudioPlayer player) {
        this.owner = player;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(AppContext.getAppContext(), PlayerStateReceiver.PlayerOptionService.class);
        intent.putExtra("op", 1);
        AppContext.getAppContext().startService(intent);
        this.owner.handler.postDelayed(this, 1000);
    }
}
