/*
 * Pauses the engine, without fade, when Android broadcasts that audio is becoming noisy.
 */
package com.zentezo.carfm.audioengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.carfm.device.Logger;

final class NoisyReceiver extends BroadcastReceiver {
    final AudioPlayer owner;

    NoisyReceiver(AudioPlayer player) {
        this.owner = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.media.AUDIO_BECOMING_NOISY")) {
            Logger.warn("android.media.AUDIO_BECOMING_NOISY occur");
            // This pause leaves pausedByFocus unchanged, so it is not tied to focus or call
            // handling.
            if (this.owner.engine != null && this.owner.engine.isPlaying()) {
                this.owner.engine.pause();
            }
        }
    }
}
