/*
 * Runnable that puts the lock screen's play icon in its true state while leaving the progress
 * control disabled.
 */
package com.zentezo.carfm.activities;

final class LockScreenEnterTask implements Runnable {
    final LockScreenActivity activity;

    LockScreenEnterTask(LockScreenActivity lockscreenactivity) {
        activity = lockscreenactivity;
    }

    @Override
    public final void run() {
        activity.setPlayIcon(true);
        activity.setProgressEnabled(false);
    }
}
