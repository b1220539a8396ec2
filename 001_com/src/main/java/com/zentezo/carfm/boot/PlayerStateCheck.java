package com.zentezo.carfm.boot;

import com.zentezo.carfm.LizhiFMCore;

final class PlayerStateCheck implements Runnable {

    final AutoStopPlayerReceiver receiver;

    PlayerStateCheck(AutoStopPlayerReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        final int state = LizhiFMCore.instance.audioPlayer.getState();
        // "Not now": a player that is not in state 0, 2 or 3 (the timeout stopped it) plays again;
        // pause() toggles.
        if (state != 3 && state != 2 && state != 0) {
            LizhiFMCore.instance.audioPlayer.pause();
        }
    }
}
