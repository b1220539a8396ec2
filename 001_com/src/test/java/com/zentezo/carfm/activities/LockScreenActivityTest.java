package com.zentezo.carfm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.PlayerTestApplication;
import com.zentezo.carfm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = PlayerTestApplication.class)
public class LockScreenActivityTest {

    @Test
    public void screenOffWhilePlayingOpensTheLockScreenWhichTogglesAndSlidesAway() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        PlayerTestApplication.playProgram();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());

        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, started).setup().get();
        Calendar now = Calendar.getInstance();
        assertEquals(DateFormat.format("HH:mm", now).toString(), text(activity, R.id.lockscreen_time));
        assertEquals(DateFormat.format("yyyy-MM-dd", now).toString(), text(activity, R.id.lockscreen_date));
        assertEquals(DateFormat.format("EEEE", now).toString(), text(activity, R.id.lockscreen_week));
        assertTrue(activity.findViewById(R.id.lockscreen_progressbar).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("10:00", text(activity, R.id.lockscreen_total_time));

        activity.findViewById(R.id.lockscreen_btn_play_or_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, LizhiFMCore.instance.audioPlayer.getState());
        assertTrue(!activity.findViewById(R.id.lockscreen_progressbar).isEnabled());

        // A finger drawn to the right past half the screen slides the lock screen away.
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (int x = 50; x <= width * 3 / 4; x += 50) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 5, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + width, MotionEvent.ACTION_UP, width * 3 / 4, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        decor.draw(new Canvas(Bitmap.createBitmap(width, decor.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(activity.isFinishing());
    }

    private static String text(LockScreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
