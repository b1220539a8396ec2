/*
 * Seeks the engine's player, but only while it is playing, with the target clamped into the range
 * 0 to the duration.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.device.Logger;

final class SeekRunnable implements Runnable {
    final AudioPlayer owner;
    final int seekTarget;

    SeekRunnable(AudioPlayer player, int target) {
        this.owner = player;
        this.seekTarget = target;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.engine == null) {
                return;
            }
            if (this.owner.engine.isPlaying()) {
                // A target of 0 becomes 1. For example, -500 becomes 0, and 900000 against a
                // 600000 duration becomes 600000.
                long seek = this.seekTarget == 0 ? 1 : (long) this.seekTarget;
                if (seek < 0) {
                    seek = 0;
                }
                if (seek > this.owner.engine.player.getDuration()) {
                    seek = this.owner.engine.player.getDuration();
                }
                this.owner.engine.player.seekTo((int) seek);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
