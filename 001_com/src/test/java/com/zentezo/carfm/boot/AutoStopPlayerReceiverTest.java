/*
 * Checks the timed stops of playback. Turning the screen off arms an alarm two hours ahead
 * carrying the stop action, and unlocking removes it. The two stop receivers, when sent to
 * directly, stop the player. AutoStopPlayerReceiver shows a dialog whose positive button plays
 * again, and StopPlayerReceiver also resets the sleep timer preferences. Playback starts through
 * PlayListManager against the server started once for the class.
 */
package com.zentezo.carfm.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class AutoStopPlayerReceiverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CoreTestApplication.startServer();
    }

    @Test
    public void screenOffArmsTheTwoHourStopUnlockCancelsItAndTheStopReceiversStopThePlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // as the main screen's play button: the server's first top radio plays
        PlayListManager.playNextProgram(true);
        CoreTestApplication.waitFor(() -> LizhiFMCore.instance.audioPlayer.getState() == 3);
        // the weekly reminder and the core's heartbeat, armed at start
        int armed = alarms.getScheduledAlarms().size();

        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(armed);
        // Two hours is 2 × 60 × 60 × 1000 = 7,200,000 ms. Since before is read ahead of the
        // broadcast, the trigger time can't be earlier than before plus that.
        assertTrue(alarm.getTriggerAtMs() >= before + 2 * 60 * 60 * 1000L);
        assertEquals("com.zentezo.carfm.ACTION.stop_player_because_timeout",
                shadowOf(alarm.operation).getSavedIntent().getAction());
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        // After unlock the count is back to its value from start, so the stop alarm is gone.
        assertEquals(armed, alarms.getScheduledAlarms().size());

        // Without an action the receiver stops a playing player and tells the driver why; "not now"
        // plays again.
        app.sendBroadcast(new Intent(app, AutoStopPlayerReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LizhiFMCore.instance.audioPlayer.getState());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.driver_safe_stop_music_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        CoreTestApplication.waitFor(() -> LizhiFMCore.instance.audioPlayer.getState() == 3);

        // The sleep timer's receiver stops the player and resets the timer settings.
        SharedPreferences prefs = app.getSharedPreferences(AppContext.getPreferencesName(), 0);
        prefs.edit().putInt("timer_last_position", 2).putLong("timer_left_time", 60000L).commit();
        app.sendBroadcast(new Intent(app, StopPlayerReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LizhiFMCore.instance.audioPlayer.getState());
        // The -1 defaults tell a missing key from one written as 0, so these asserts show the
        // receiver stores 0 rather than removing the settings.
        assertEquals(0, prefs.getInt("timer_last_position", -1));
        assertEquals(0L, prefs.getLong("timer_left_time", -1L));
    }
}
