/*
 * Drives a weekly reminder notification from a repeating RTC_WAKEUP alarm. scheduleRepeatingAlarm
 * replaces any earlier alarm and fires first after the given delay. A firing before eight in the
 * morning moves the schedule to 08:00. Any other firing reschedules seven days ahead and posts a
 * notification that opens the entry activity.
 */
package com.zentezo.carfm.boot;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.NotificationUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * use for timing push notification
 */
public class TimingPushReceiver extends BroadcastReceiver {

    /**
     * Built identically on every call so that cancel matches and removes the alarm set earlier.
     */
    private static PendingIntent createAlarmIntent(Context c) {
        Intent intent = new Intent(c, TimingPushReceiver.class);
        intent.setAction("LIZHI_TIMIMG_PUSH_ALARM");
        return PendingIntent.getBroadcast(c, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public static void scheduleRepeatingAlarm(Context c, long millis) {
        AlarmManager mgr = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
        mgr.cancel(createAlarmIntent(c));
        // The first trigger is now plus millis; after that the alarm repeats every seven days.
        mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + millis, AlarmManager.INTERVAL_DAY * 7,
                createAlarmIntent(c));
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        if (intent.getAction().equals("LIZHI_TIMIMG_PUSH_ALARM")) {

            Date time = new Date(System.currentTimeMillis());

            // Milliseconds since local midnight, built from the hour, minute and second in the
            // default time zone.
            long mm = time.getHours() * 60 * 60 * 1000
                    + time.getMinutes() * 60 * 1000
                    + time.getSeconds() * 1000;

            int hors = time.getHours();
            if (hors >= 0 && hors < 8) {
                // 每天早晨8点之后开始push消息
                long delayTime = 8 * 60 * 60 * 1000 - mm;
                Logger.error("YK" + hors + "    " + mm + " " + delayTime);
                // No notification is shown in this branch; the weekly cycle restarts from 08:00.
                scheduleRepeatingAlarm(c, delayTime);
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss ");
                Logger.error("YK" + hors + "    " + formatter.format(time));
                // The alarm is rescheduled before the notification is built, so the next reminder
                // stays a week from now even if posting fails.
                scheduleRepeatingAlarm(c, AlarmManager.INTERVAL_DAY * 7);
                int icon = R.drawable.notify_lizhi_logo;
                Notification nf = NotificationUtils.newNotification(c, "push", NotificationManager.IMPORTANCE_DEFAULT);
                nf.contentView = new RemoteViews(c.getPackageName(), R.layout.notify_state_layout);
                nf.defaults = Notification.DEFAULT_SOUND;
                // The text and the ticker depend on whether an account is logged in.
                if (LizhiFMCore.getAccountStorage().accountStorage.isLoggedIn()) {
                    nf.contentView.setTextViewText(R.id.notify_text, c.getResources().getString(R.string.notify_text_subscribe));
                    nf.tickerText = c.getResources().getString(R.string.notify_text_subscribe);
                } else {
                    nf.contentView.setTextViewText(R.id.notify_text, c.getResources().getString(R.string.notify_text_unsubscribe));
                    nf.tickerText = c.getResources().getString(R.string.notify_text_unsubscribe);
                }
                nf.when = System.currentTimeMillis();
                nf.icon = icon;
                // A MAIN/LAUNCHER intent for EntryPointActivity, so a tap opens the app as if from
                // the launcher.
                Intent appIntent = new Intent();
                appIntent.setAction(Intent.ACTION_MAIN);
                appIntent.setClassName(c, EntryPointActivity.class.getName());
                appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                nf.contentIntent = PendingIntent.getActivity(c, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                nf.flags = Notification.FLAG_AUTO_CANCEL;
                NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
                // The fixed id 12293 means each new reminder replaces the previous one if it is
                // still shown; FLAG_AUTO_CANCEL removes it on tap.
                nm.notify(12293, nf);
            }
        }
    }
}
