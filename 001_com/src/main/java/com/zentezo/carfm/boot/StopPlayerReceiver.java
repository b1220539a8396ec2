/*
 * Stops the shared audio player when a broadcast arrives, then resets the stored timer.
 */
package com.zentezo.carfm.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.database.TimerPrefs;

public class StopPlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("[StopPlayerReceiver] intent.action = " + intent.getAction());

        int audioState = LizhiFMCore.instance.audioPlayer.getState();
        // stop(true) is called only in states 3, 2 or 0.
        if (audioState == 3
                || audioState == 2
                || audioState == 0) {
            LizhiFMCore.instance.audioPlayer.stop(true);
        }

        // Runs whatever the player state, so the timer is cleared even when nothing was stopped.
        TimerPrefs.resetTimer();
    }

}
