/*
 * Runnable that calls the main activity's updatePlayButton with false when run.
 */
package com.zentezo.carfm.activities;

final class MainHideTask implements Runnable {
    final MainActivity activity;

    MainHideTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void run() {
        activity.updatePlayButton(false);
    }
}
