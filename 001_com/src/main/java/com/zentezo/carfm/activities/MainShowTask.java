/*
 * Runnable that calls updatePlayButton(true) on the main activity, identical in effect to
 * MainShowAnimTask.
 */
package com.zentezo.carfm.activities;

final class MainShowTask implements Runnable {
    final MainActivity activity;

    MainShowTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void run() {
        activity.updatePlayButton(true);
    }
}
