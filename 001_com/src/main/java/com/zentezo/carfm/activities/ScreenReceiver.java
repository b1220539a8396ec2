/*
 * Receiver that refreshes the lock screen's clock on every broadcast it gets, without checking the
 * intent's action.
 */
package com.zentezo.carfm.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenReceiver extends BroadcastReceiver {
    final LockScreenActivity activity;

    ScreenReceiver(LockScreenActivity lockscreenactivity) {
        activity = lockscreenactivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.updateClock();
    }
}
