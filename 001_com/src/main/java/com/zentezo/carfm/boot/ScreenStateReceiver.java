package com.zentezo.carfm.boot;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.carfm.device.Logger;

/**
 * this class is used to handle screen on ,off ,user present event
 */

public final class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Every branch builds the stop intent with the same action, so the cancel calls match the
        // alarm set on screen-off.
        final AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            final KeyguardManager mKeyguardManager = (KeyguardManager) context
                    .getSystemService(Context.KEYGUARD_SERVICE);
            final boolean isScreenLocked = mKeyguardManager.inKeyguardRestrictedInputMode();
            Logger.info("screen turn on. isScreenLocked = %s", isScreenLocked);
            // A screen that turns on but stays locked leaves the stop alarm armed.
            if (!isScreenLocked) {
                //cancel the auto stop alarm
                manager.cancel(AutoStopPlayerReceiver.createStopIntent(context,
                        "com.zentezo.carfm.ACTION.stop_player_because_timeout"));
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Logger.info("screen turn off.");
            //cancel the old one and register a new one to prevent the old one time out early before phone sleeps
            manager.cancel(AutoStopPlayerReceiver.createStopIntent(context, "com.zentezo.carfm.ACTION.stop_player_because_timeout"));
            //stop the player after 2 hours if player has none pause when screen was locked.
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 2 * 60 * 60 * 1000,
                    AutoStopPlayerReceiver.createStopIntent(context, "com.zentezo.carfm.ACTION.stop_player_because_timeout"));
            // Sent only after the stop alarm has been re-armed.
            context.sendBroadcast(new Intent(context, OpenLockScreenReceiver.class));
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            Logger.info("user present.");
            // Unlocking cancels the pending two-hour stop.
            manager.cancel(AutoStopPlayerReceiver.createStopIntent(context, "com.zentezo.carfm.ACTION.stop_player_because_timeout"));
        }
    }
}
