/*
 * Task that refreshes the main activity's progress text each time it executes and always returns
 * true.
 */
package com.zentezo.carfm.activities;

import com.zentezo.carfm.device.Task;

final class MainActivityCallback implements Task {
    final MainActivity activity;

    MainActivityCallback(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final boolean execute() {
        activity.updateProgressText();
        return true;
    }
}
