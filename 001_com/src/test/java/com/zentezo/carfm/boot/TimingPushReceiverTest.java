/*
 * Checks TimingPushReceiver's weekly alarm by moving the phone's local hour. The test changes the
 * JVM's default time zone so that local time reads six and then ten, broadcasts the alarm intent
 * and checks both notification 12293 and the next scheduled alarm. setDefault changes the zone for
 * the whole JVM, so the zone in effect before the test is kept and put back afterwards.
 */
package com.zentezo.carfm.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zentezo.carfm.PlayerTestApplication;
import com.zentezo.carfm.activities.EntryPointActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApplication.class)
public class TimingPushReceiverTest {
    /**
     * Read when the test instance is built, before livingAt changes the default.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void weeklyPushWaitsForEightAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent push = new Intent("LIZHI_TIMIMG_PUSH_ALARM").setClass(app, TimingPushReceiver.class);

        // At six in the morning nothing shows and the alarm moves to eight.
        livingAt(6);
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(12293));
        // Built in the new default zone as today at 08:00:00. Milliseconds are left unset, so the
        // 2000 ms tolerance covers them as well as the run time.
        Calendar eight = Calendar.getInstance();
        eight.set(Calendar.HOUR_OF_DAY, 8);
        eight.set(Calendar.MINUTE, 0);
        eight.set(Calendar.SECOND, 0);
        assertTrue(Math.abs(alarms.getNextScheduledAlarm().getTriggerAtMs() - eight.getTimeInMillis()) < 2000);

        // At ten the notification shows and opens the app; the next one is a week later.
        livingAt(10);
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(notifications).getNotification(12293);
        assertEquals(EntryPointActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A week is 7 * INTERVAL_DAY, measured from the current time just after the second
        // broadcast.
        assertTrue(Math.abs(alarms.getNextScheduledAlarm().getTriggerAtMs()
                - System.currentTimeMillis() - 7 * AlarmManager.INTERVAL_DAY) < 2000);
    }

    /** The phone's clock shows the given hour: the time zone is chosen to make it so. */
    private static void livingAt(int hour) {
        // Offset from GMT that puts local time at the given hour, first in 0..23 by floorMod, then
        // folded into -11..12. For example, at GMT 15:xx, hour 6 gives (6 - 15) mod 24 = 15,
        // folded to -9, so GMT-09:00. At GMT 22:xx, hour 10 gives 12, so GMT+12:00.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY), 24);
        if (offset > 12) {
            offset -= 24;
        }
        // %+03d writes a sign and two digits, such as +08 or -09.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }
}
