/*
 * Tests the lock screen that the app opens when the screen goes off during playback. It checks the
 * screen's texts, clock, cover, play-pause button and the slide that closes it. It also checks
 * that a stopped lock screen stops refreshing its position. Playback starts through
 * PlayListManager.playNextProgram(true) against the local server, and the tests wait in real time
 * for the player to reach state 3.
 */
package com.zentezo.carfm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class LockScreenActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CoreTestApplication.startServer();
    }

    @Test
    public void screenOffWhilePlayingOpensTheLockScreenWhichTogglesAndSlidesAway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first screen-off comes before any playback and must open nothing. The second one,
        // after playback starts, opens the lock screen.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // as the main screen's play button: the server's first top radio plays
        PlayListManager.playNextProgram(true);
        CoreTestApplication.waitFor(() -> LizhiFMCore.instance.audioPlayer.getState() == 3);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());

        // frames of the screen's endless animation do not move the clock
        ShadowChoreographer.setPaused(true);
        // The minute is read both before and after the screen is built, so crossing a minute
        // boundary in between still passes.
        String before = DateFormat.format("HH:mm", Calendar.getInstance()).toString();
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, started).setup().get();
        // These texts come from the local server's catalogue entry for the radio being played.
        assertEquals("FM98.1 Morning Drive", text(activity, R.id.lockscreen_radio_info));
        assertEquals("Monday headlines", text(activity, R.id.lockscreen_program_name));
        Calendar now = Calendar.getInstance();
        // the clock shows the minute the screen opened in
        String time = text(activity, R.id.lockscreen_time);
        assertTrue(time, time.equals(before) || time.equals(DateFormat.format("HH:mm", now).toString()));
        assertEquals(DateFormat.format("yyyy-MM-dd", now).toString(), text(activity, R.id.lockscreen_date));
        assertEquals(DateFormat.format("EEEE", now).toString(), text(activity, R.id.lockscreen_week));
        assertTrue(activity.findViewById(R.id.lockscreen_progressbar).isEnabled());
        // the program's length, and the radio's cover from the media host, 48 pixels square (the screen's own is 64)
        ImageView cover = (ImageView) activity.findViewById(R.id.lockscreen_radio_cover);
        CoreTestApplication.waitFor(() -> text(activity, R.id.lockscreen_total_time).equals("00:02")
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 48, 10);

        // the player fades out, then pauses
        activity.findViewById(R.id.lockscreen_btn_play_or_pause).performClick();
        // Pausing is not immediate, so the test polls until the progress bar is disabled and then
        // checks that the player reached state 4.
        CoreTestApplication.waitFor(() -> !activity.findViewById(R.id.lockscreen_progressbar).isEnabled(), 100);
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());

        // A finger drawn to the right past half the screen slides the lock screen away.
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        // The swipe starts at (5,5) and moves in 50 pixel steps up to three quarters of the width.
        // For a 480 pixel decor the moves reach x = 50 through 350, and the release lands at 360,
        // past half the screen.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (int x = 50; x <= width * 3 / 4; x += 50) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 5, 0));
        }
        // Event times rise with x, so the gesture has a duration. The release is stamped width
        // milliseconds after the start.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + width, MotionEvent.ACTION_UP, width * 3 / 4, 5, 0));
        // A second of looper time lets the slide play out, and one draw of the decor follows
        // before the finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(Bitmap.createBitmap(width, decor.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStoppedLockScreenNoLongerUpdatesItsProgress() throws Exception {
        // as the main screen's play button: the server's first top radio plays
        PlayListManager.playNextProgram(true);
        CoreTestApplication.waitFor(() -> LizhiFMCore.instance.audioPlayer.getState() == 3);
        ShadowChoreographer.setPaused(true);
        ActivityController<LockScreenActivity> screen = Robolectric.buildActivity(LockScreenActivity.class).setup();
        TextView position = (TextView) screen.get().findViewById(R.id.lockscreen_cur_time);
        // After pause and stop, the text is blanked and 1100 ms of looper time pass. Any update
        // still scheduled within that time would have refilled it, so an empty text shows that
        // updates stopped.
        screen.pause().stop();
        position.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("", position.getText().toString());
    }

    private static String text(LockScreenActivity activity, int id) {
        // The view is cast without a check, so the id must name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
