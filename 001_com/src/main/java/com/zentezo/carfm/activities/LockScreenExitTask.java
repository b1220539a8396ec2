/*
 * Runnable that puts the lock screen's play icon in its false state and disables the progress
 * control, the reverse of the enter tasks.
 */
package com.zentezo.carfm.activities;

final class LockScreenExitTask implements Runnable {
    final LockScreenActivity activity;

    LockScreenExitTask(LockScreenActivity lockscreenactivity) {
        activity = lockscreenactivity;
    }

    @Override
    public final void run() {
        activity.setPlayIcon(false);
        activity.setProgressEnabled(false);
    }
}
