/*
 * Checks that the lock screen's actions reach the analytics host. A local HTTP server records
 * every post under /ums/, and the analytics client is pointed at it. The test reads the queued
 * posts in order, matching each expected event by its path and skipping the rest. Play, previous
 * and next each send an event, and pausing the screen sends an activity log with its time.
 */
package com.zentezo.carfm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.wbtech.ums.UmsAgent;
import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class LockScreenAnalyticsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        CoreTestApplication.startServer();
    }

    @Test
    public void analyticsHostHearsOfTheLockScreensPlayEventsAndItsTime() throws Exception {
        // The server's handler thread fills this queue and the test thread reads it, so a blocking
        // queue carries the posts between them.
        final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        HttpServer host = startHost(posts);
        try {
            Application app = RuntimeEnvironment.getApplication();
            UmsAgent.setBaseURL(app, "http://127.0.0.1:" + host.getAddress().getPort());
            // as the main screen's play button: the server's first top radio plays
            PlayListManager.playNextProgram(true);
            CoreTestApplication.waitFor(() -> LizhiFMCore.instance.audioPlayer.getState() == 3);
            // Starting playback itself sends EVENT_PLAY_PLAY, and it is taken first, before the
            // lock screen opens.
            assertEquals("EVENT_PLAY_PLAY", event(posts, "/ums/postEvent").getString("event_identifier"));
            ActivityController<LockScreenActivity> screen = Robolectric.buildActivity(LockScreenActivity.class)
                    .create().start().resume();

            screen.get().findViewById(R.id.lockscreen_btn_rwd).performClick();
            assertEquals("EVENT_PLAY_PRE", event(posts, "/ums/postEvent").getString("event_identifier"));
            screen.get().findViewById(R.id.lockscreen_btn_fwd).performClick();
            assertEquals("EVENT_PLAY_NEXT", event(posts, "/ums/postEvent").getString("event_identifier"));
            screen.pause();
            JSONObject activityLog = event(posts, "/ums/postActivityLog");
            assertEquals(LockScreenActivity.class.getName(), activityLog.getString("activities"));
            assertTrue(activityLog.getLong("duration") >= 0);
        } finally {
            // Stopping the host in finally frees the port even when an assertion fails.
            host.stop(0);
        }
    }

    /** Starts the analytics host, which queues each post as its path, a space and its body. */
    public static HttpServer startHost(BlockingQueue<String> posts) throws IOException {
        // Port 0 lets the system choose a free port, which is read back through getAddress(). A
        // backlog of 0 takes the system default.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/ums/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            // Each entry is the path, a space, then the body, as in "/ums/postEvent {...}". The
            // body is read as UTF-8.
            posts.add(exchange.getRequestURI().getPath() + " " + body.toString(StandardCharsets.UTF_8.name()));
            // A length of -1 answers 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        host.start();
        return host;
    }

    /** The next post to the given path, skipping others (the client data sent at start). */
    public static JSONObject event(BlockingQueue<String> posts, String path) throws Exception {
        while (true) {
            // Each poll waits up to 10 seconds, and every skipped post starts a new wait, so the
            // whole search has no fixed limit.
            String post = posts.poll(10, TimeUnit.SECONDS);
            if (post == null) {
                throw new AssertionError("no post to " + path);
            }
            if (post.startsWith(path + " ")) {
                // The body starts after the path and its space: for "/ums/postEvent", which is 14
                // characters long, it starts at index 15.
                return new JSONObject(post.substring(path.length() + 1));
            }
        }
    }
}
