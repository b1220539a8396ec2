/*
 * Runnable that pauses the shared audio player unless its state is 0, 2 or 3. Any other state,
 * such as 1 or 4, leads to pause().
 */
package com.zentezo.carfm.activities;

import com.zentezo.carfm.LizhiFMCore;

final class AlertPlayerCheckTask implements Runnable {
    final ShowAlertDialogActivity activity;

    AlertPlayerCheckTask(ShowAlertDialogActivity showalertdialogactivity) {
        activity = showalertdialogactivity;
    }

    @Override
    public final void run() {
        int i = LizhiFMCore.instance.audioPlayer.getState();
        if (!(i == 3 || i == 2 || i == 0)) {
            LizhiFMCore.instance.audioPlayer.pause();
        }
    }
}
