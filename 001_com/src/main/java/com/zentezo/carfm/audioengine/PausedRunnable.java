/*
 * When run, logs and calls pause() on LizhiFMCore.instance.audioPlayer.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;

final class PausedRunnable implements Runnable {
    PausedRunnable() {
    }

    @Override
    public final void run() {
        Logger.warn("[MediaButtonEventReceiver] paused on runnable...");
        LizhiFMCore.instance.audioPlayer.pause();
    }
}
