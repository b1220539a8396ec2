/*
 * Runnable that puts the lock screen's play icon in its true state and enables the progress
 * control.
 */
package com.zentezo.carfm.activities;

final class LockScreenEnterAnimTask implements Runnable {
    final LockScreenActivity activity;

    LockScreenEnterAnimTask(LockScreenActivity lockscreenactivity) {
        activity = lockscreenactivity;
    }

    @Override
    public final void run() {
        activity.setPlayIcon(true);
        activity.setProgressEnabled(true);
    }
}
