/*
 * Toggles playback. A playing engine is paused with fade. Otherwise the raw state decides: states
 * 1 and 6 resume, states 4 and 5 stop buffering and report event 1, and any other state restarts
 * from the saved position. The wake and Wi-Fi locks follow each outcome.
 */
package com.zentezo.carfm.audioengine;

import com.zentezo.carfm.device.Logger;

final class TogglePlayRunnable implements Runnable {
    final AudioPlayer owner;

    TogglePlayRunnable(AudioPlayer player) {
        this.owner = player;
    }

    @Override
    public final void run() {
        try {
            if (this.owner.engine == null || !this.owner.engine.isPlaying()) {
                if (this.owner.state != 1) {
                    if (this.owner.state != 6) {
                        if (!(this.owner.state == 5 || this.owner.state == 4)) {
                            // Both branches end in requestAndPlay at the saved position, and
                            // startPlayback first checks that a url is set.
                            if (this.owner.state == 2) {
                                this.owner.mediaPlayer.pause();
                                this.owner.requestAndPlay(this.owner.position);
                            } else {
                                this.owner.mediaPlayer.pause();
                                this.owner.startPlayback(this.owner.position);
                            }
                            return;
                        }
                        // Raw states 4 and 5 abandon buffering: the engine pauses, event 1 is sent
                        // and both locks are released.
                        Logger.warn("MediaPlayer occur stop on buffering ,currentState is %d", Integer.valueOf(this.owner.state));
                        this.owner.engine.pause();
                        this.owner.mediaPlayer.pause();
                        this.owner.notifyEvent(1);
                        this.owner.setWakeLockHeld(false);
                        this.owner.setWifiLockHeld(false);
                        return;
                    }
                }
                // Reached for raw states 1 and 6: resumes the engine, then regains focus and both
                // locks.
                this.owner.engine.resume();
                this.owner.requestAudioFocus();
                this.owner.setWakeLockHeld(true);
                this.owner.setWifiLockHeld(true);
                return;
            }
            this.owner.engine.pauseWithFade();
            this.owner.setWakeLockHeld(false);
            this.owner.setWifiLockHeld(false);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
