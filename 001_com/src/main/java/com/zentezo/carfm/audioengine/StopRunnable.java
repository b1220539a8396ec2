/*
 * Stops playback through releasePlayer, then releases the wake and Wi-Fi locks; setAutoPlay(false)
 * posts it.
 */
package com.zentezo.carfm.audioengine;

final class StopRunnable implements Runnable {
    final AudioPlayer owner;

    StopRunnable(AudioPlayer player) {
        this.owner = player;
    }

    @Override
    public final void run() {
        this.owner.releasePlayer();
        this.owner.setWakeLockHeld(false);
        this.owner.setWifiLockHeld(false);
    }
}
