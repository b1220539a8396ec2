/*
 * Starts the server with only three radio lines, so op 32 returns top radios that have no
 * programs, and checks that pressing play on the main screen sends op 32 just once. This class
 * stops its server after all its tests.
 */
package com.zentezo.carfm.network;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.stub.AppServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-in server's top radios are on air but have no programs yet (op 32). */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class TopRadiosWithoutProgramsTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // a radio line again, with no program lines after it, leaves the radio without programs
        server = CoreTestApplication.startServer(
                "radio|101|Morning Drive|Traffic, news and music for the way to work|98.1|1,2|7|1|images/radio-cover.png",
                "radio|102|Night Jazz|Quiet jazz for the road at night|101.5|2|3|1|images/radio-cover.png",
                "radio|103|Road Talk|Drivers call in|90.7|3|1|1|images/radio-cover.png");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void stopCore() {
        CoreTestApplication.stopCore();
    }

    @Test
    public void playAsksForTheTopRadiosOnceWhenNoneHasPrograms() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoreTestApplication.waitConnected();
        main.findViewById(R.id.playButton).performClick();
        // Waits for the first request, then keeps running the main looper for a second, sleeping
        // 10 ms between idles, so a repeat request queued by the app has time to be sent and
        // counted.
        waitFor(() -> server.count(32) > 0);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Exactly one op 32 must have arrived over that second.
        assertEquals(1, server.count(32));
    }
}
