/*
 * Task that returns RESULT_OK with an empty intent to the splash screen's caller, finishes the
 * splash activity, and returns false.
 */
package com.zentezo.carfm.activities;

import android.content.Intent;

import com.zentezo.carfm.device.Task;

final class SplashResultTask implements Task {
    final SplashActivity activity;

    SplashResultTask(SplashActivity splashactivity) {
        activity = splashactivity;
    }

    @Override
    public final boolean execute() {
        activity.setResult(-1, new Intent());
        activity.finish();
        return false;
    }
}
