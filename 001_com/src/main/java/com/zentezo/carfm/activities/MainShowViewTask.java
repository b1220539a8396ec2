/*
 * Runnable that makes the main activity's launch-app button visible again, the counterpart of
 * MainHideViewTask.
 */
package com.zentezo.carfm.activities;

final class MainShowViewTask implements Runnable {
    final MainActivity activity;

    MainShowViewTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void run() {
        activity.launchAppButton.setVisibility(0);
    }
}
