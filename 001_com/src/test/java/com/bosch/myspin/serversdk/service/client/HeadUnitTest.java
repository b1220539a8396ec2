/*
 * Robolectric tests that drive the SDK client through a launcher service installed by
 * CarConnectionTest. Setup registers the application, starts TouchActivity and idles the main
 * looper. Each test then feeds touches or frame requests through the launcher, idles the looper
 * again so the posted work runs, and checks what the activity or the launcher received. Touch
 * coordinates arrive in an 800 by 480 space and are scaled to the device display by the larger of
 * its two ratios.
 */
package com.bosch.myspin.serversdk.service.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.bosch.myspin.launcher.LauncherService;
import com.bosch.myspin.serversdk.e_2;
import com.bosch.myspin.serversdk.window.ConnectedWindow;
import com.zentezo.carfm.activities.CarConnectionTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeadUnitTest {

    /** Activity whose content records the touches it gets. */
    public static class TouchActivity extends Activity {
        /**
         * Each event is copied because the framework may recycle it after dispatch; the tests read
         * this list after the looper idles.
         */
        final List<MotionEvent> touches = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new View(this) {
                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    touches.add(MotionEvent.obtain(event));
                    // Consuming the down event is what makes the later move and pointer events of
                    // the same gesture reach this view.
                    return true;
                }
            });
        }
    }

    private LauncherService launcher;

    private ActivityController<TouchActivity> controller;

    /** Installs the stand-in launcher, registers the app and shows an activity: the SDK connects. */
    @Before
    public void connect() {
        Application app = RuntimeEnvironment.getApplication();
        launcher = CarConnectionTest.installLauncher();
        e_2.a().a(app);
        controller = Robolectric.buildActivity(TouchActivity.class).setup();
        // Runs the work the connection posted to the main looper, so each test starts with the
        // activity connected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void carTouchBecomesAMotionEventOnTheActivity() {
        launcher.touch(new int[] {0}, new int[] {100}, new int[] {300}, new int[] {7});
        shadowOf(Looper.getMainLooper()).idle();

        DisplayMetrics metrics = controller.get().getResources().getDisplayMetrics();
        // Example: a 1600 by 960 display gives max(2, 2) = 2, so the car x of 100 is expected at
        // 200 device pixels; 0.01 allows for float rounding.
        float scale = Math.max(metrics.widthPixels / 800f, metrics.heightPixels / 480f);
        MotionEvent down = controller.get().touches.get(0);
        assertEquals(MotionEvent.ACTION_DOWN, down.getActionMasked());
        assertEquals(100 * scale, down.getX(), 0.01f);
    }

    @Test
    public void aLiftedFirstFingerLeavesTheSecondDownWithItsCoordinates() {
        launcher.touch(new int[] {0}, new int[] {100}, new int[] {300}, new int[] {7});
        // The last array carries 7 for the first finger and 8 for the second; the second finger's
        // x goes 400, 420 and 440 across these three calls.
        launcher.touch(new int[] {2, 0}, new int[] {100, 400}, new int[] {300, 200}, new int[] {7, 8});
        launcher.touch(new int[] {1, 2}, new int[] {100, 420}, new int[] {300, 220}, new int[] {7, 8});
        launcher.touch(new int[] {2}, new int[] {440}, new int[] {240}, new int[] {8});
        shadowOf(Looper.getMainLooper()).idle();

        DisplayMetrics metrics = controller.get().getResources().getDisplayMetrics();
        float scale = Math.max(metrics.widthPixels / 800f, metrics.heightPixels / 480f);
        List<MotionEvent> touches = controller.get().touches;
        // Index 2 is the second finger's down and index 3 the first finger's pointer-up. Pointer
        // ids come from the events, not from the 7 and 8 passed in, so the assertions compare ids
        // between events.
        MotionEvent secondDown = touches.get(2);
        MotionEvent firstUp = touches.get(3);
        assertEquals(MotionEvent.ACTION_POINTER_UP, firstUp.getActionMasked());
        assertEquals(touches.get(0).getPointerId(0), firstUp.getPointerId(firstUp.getActionIndex()));
        for (int i = 4; i < 6; i++) {
            MotionEvent move = touches.get(i);
            assertEquals(MotionEvent.ACTION_MOVE, move.getActionMasked());
            assertEquals(1, move.getPointerCount());
            assertEquals(secondDown.getPointerId(secondDown.getActionIndex()), move.getPointerId(0));
            // For i = 4 the expected x is 420 * scale and for i = 5 it is 440 * scale; a single
            // pointer per event shows the lifted finger is gone.
            assertEquals((400 + 20 * (i - 3)) * scale, move.getX(), 0.01f);
        }
        // Exactly six events, so nothing further follows for the lifted finger.
        assertEquals(6, touches.size());
    }

    @Test
    public void drawRequestDeliversAJpegFrameOfTheHeadUnitsSize() throws Exception {
        launcher.requestFrame();
        shadowOf(Looper.getMainLooper()).idle();

        // The frame is checked at 800 by 480, the head unit's size, not the device's display size,
        // unlike the touch scaling above.
        byte[] frame = launcher.awaitFrame(10000);
        Bitmap bitmap = BitmapFactory.decodeByteArray(frame, 0, frame.length);
        assertEquals(800, bitmap.getWidth());
        assertEquals(480, bitmap.getHeight());
    }

    @Test
    public void connectedWindowFollowsTheConnectionAndTouchesWorkAfterReconnecting() {
        ClientHost host = e_2.a().a;
        ConnectedWindow window = ConnectedWindow.getWindowForContext(controller.get());
        assertTrue(e_2.a().b() && window.showing);

        // Invokes the ClientHost's serviceConnection callback directly, as the system would on
        // losing the service.
        host.serviceConnection.onServiceDisconnected(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(e_2.a().b() || window.showing);

        // Pausing and resuming the activity is the step taken here before the connection returns;
        // the touch sent after it must reach the activity exactly once.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        launcher.touch(new int[] {0}, new int[] {100}, new int[] {300}, new int[] {7});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(e_2.a().b());
        assertEquals(1, controller.get().touches.size());
    }
}
