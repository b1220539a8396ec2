/*
 * Pauses playback with fade while the phone rings or a call is active, and resumes it when the
 * phone is idle again, sharing the pausedByFocus flag with AudioPlayer's focus handling.
 */
package com.zentezo.carfm.audioengine;

import android.telephony.PhoneStateListener;

final class CallStateListener extends PhoneStateListener {
    final AudioPlayer owner;

    CallStateListener(AudioPlayer player) {
        this.owner = player;
    }

    @Override
    public final void onCallStateChanged(int state, String arg1) {
        switch (state) {
            // Idle: resumes only if something marked the pause through pausedByFocus.
            case 0:
                if (this.owner.engine != null && !this.owner.engine.isPlaying() && this.owner.pausedByFocus) {
                    this.owner.engine.resume();
                    this.owner.requestAudioFocus();
                    this.owner.pausedByFocus = false;
                    return;
                }
                return;
            case 1:
            case 2:
                // A pause that is already marked is skipped, so ringing followed by an active call
                // pauses only once.
                if (this.owner.engine == null || !this.owner.engine.isPlaying() || this.owner.pausedByFocus) {
                    return;
                }
                this.owner.engine.pauseWithFade();
                this.owner.pausedByFocus = true;
                return;
            default:
                return;
        }
    }
}
