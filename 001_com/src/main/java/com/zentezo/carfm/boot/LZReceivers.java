/*
 * Holds the broadcast receiver that the core's wake-up alarms fire, together with static helpers
 * that build, arm and cancel its alarms.
 */
package com.zentezo.carfm.boot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.WakeLockManager;

public final class LZReceivers {

    /**
     * Wakes the core process: CoreService arms a 15-minute repeating alarm (request 0) that
     * cancelAlarm cancels, and the connection arms a one-shot wake-up (request 1, scheduleAlarm)
     * when it waits to reconnect, which stopAlarm cancels. Each alarm keeps the device awake a
     * moment and makes sure the core service runs.
     */
    public static class AlarmReceiver extends BroadcastReceiver {

        /**
         * One minute: scheduleAlarm fires this long after the current wall-clock time.
         */
        private static final long WAKE_UP_DELAY = 60 * 1000L;

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("core alarm");
            // Taken before the start request, so the device stays awake while the service is being
            // started.
            WakeLockManager.acquireWakeLock(10000L);
            CoreServiceHelper.startCoreService(context, "alarm");
        }

        private static PendingIntent pendingIntent(Context context, int requestCode) {
            // The intents are identical, so the request code alone tells the two alarms apart and
            // lets cancel find the same PendingIntent. FLAG_UPDATE_CURRENT reuses an existing one,
            // and FLAG_IMMUTABLE stops the receiving side from changing its intent.
            return PendingIntent.getBroadcast(context, requestCode, new Intent(context, AlarmReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        public static void cancelAlarm(Context context) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent(context, 0));
        }

        /**
         * RTC_WAKEUP fires once at wall-clock time and wakes the device. Calling this again with
         * the matching PendingIntent replaces the pending one-shot instead of adding a second.
         */
        public static void scheduleAlarm(Context context) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + WAKE_UP_DELAY, pendingIntent(context, 1));
        }

        public static void stopAlarm(Context context) {
            ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent(context, 1));
        }
    }
}
