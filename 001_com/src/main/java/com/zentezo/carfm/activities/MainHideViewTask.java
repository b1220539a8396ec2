/*
 * Runnable that makes the main activity's launch-app button invisible while keeping its layout
 * space.
 */
package com.zentezo.carfm.activities;

final class MainHideViewTask implements Runnable {
    final MainActivity activity;

    MainHideViewTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void run() {
        activity.launchAppButton.setVisibility(4);
    }
}
