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
        // Stops the player only when its state is something other than 0, 2 or 3.
        if (state != 3 && state != 2 && state != 0) {
            LizhiFMCore.instance.audioPlayer.stop(true);
        }
    }
}
