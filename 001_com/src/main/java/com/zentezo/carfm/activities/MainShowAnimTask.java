/*
 * Runnable that calls the main activity's updatePlayButton with true, the same effect as
 * MainShowTask.
 */
package com.zentezo.carfm.activities;

final class MainShowAnimTask implements Runnable {
    final MainActivity activity;

    MainShowAnimTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void run() {
        activity.updatePlayButton(true);
    }
}
