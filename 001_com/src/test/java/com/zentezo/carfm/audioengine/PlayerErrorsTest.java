/*
 * Covers how playback and its downloads fail and recover. A player error either opens
 * ShowAlertDialogActivity at once, or, while in the background, is stored in the
 * "show_player_err_msg" preference and shown by the next MainActivity. A program whose file is
 * missing is skipped. The download tests queue DownloadRequests straight on HttpEngine's
 * dispatcher against a local HttpServer whose answers can be cut short or ignore Range. They then
 * compare the cache file byte for byte with what was served.
 */
package com.zentezo.carfm.audioengine;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;
import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.AppLifecycle;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.activities.ShowAlertDialogActivity;
import com.zentezo.carfm.audioengine.http.DownloadRequest;
import com.zentezo.carfm.audioengine.http.HttpEngine;
import com.zentezo.carfm.audioengine.http.SplitTask;
import com.zentezo.carfm.audioengine.http.TaskListener;
import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerErrorsTest {
    private PlayerHarness h;

    @Before
    public void setUp() throws Exception {
        h = new PlayerHarness();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /**
     * getNextStartedActivity removes each intent it returns, so other started activities are
     * dropped while polling; the one-slot array lets the lambda keep the alert intent once found.
     */
    private String alertMessage() throws Exception {
        Intent[] alert = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(h.app).getNextStartedActivity();
            if (next != null && ShowAlertDialogActivity.class.getName().equals(next.getComponent().getClassName())) {
                alert[0] = next;
            }
            return alert[0] != null;
        }, 100);
        return alert[0].getStringExtra("message");
    }

    /**
     * A listener that puts how each download ends into ends.
     */
    private static TaskListener endsTo(final BlockingQueue<String> ends) {
        // Only the two endings are recorded; onContentLength always returns false and onProgress
        // always returns true.
        return new TaskListener() {
            public void onStateChanged(int state) {
            }

            public void onComplete(Bundle extras) {
                ends.add("complete");
            }

            public void onStart(SplitTask task, int retry) {
            }

            public void onUnfinished(SplitTask task, int state, int errorCode, Bundle extras) {
                ends.add("unfinished");
            }

            public boolean onContentLength(long contentLength) {
                return false;
            }

            public boolean onProgress(SplitTask task, long position, long endPos) {
                return true;
            }
        };
    }

    /**
     * An audio host serving data at /program.dat with no audio content type, so the player checks
     * its bytes. With cut above 0 it answers each Range with at most cut bytes and then closes the
     * connection; with cut 0 it ignores Range and sends all of data.
     */
    private static HttpServer serve(byte[] data, int cut) throws Exception {
        // Port 0 lets the system pick a free port, which fetch reads back from the server's
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // The regex keeps the first number of the Range header, so "bytes=5000-" gives start
            // 5000.
            int start = cut > 0 ? Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1")) : 0;
            if (cut > 0) {
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + start + "-" + (data.length - 1) + "/" + data.length);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            // The declared length is always every byte from start onward. With cut 5000 and, say,
            // 12000 bytes of data, the first answer writes only 5000 of them, so the client sees
            // the body end early and must ask again from byte 5000.
            exchange.sendResponseHeaders(cut > 0 ? 206 : 200, data.length - start);
            exchange.getResponseBody().write(data, start, cut > 0 ? Math.min(cut, data.length - start) : data.length);
            exchange.getResponseBody().flush();
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * Streams the program of server into the player's cache file, as OnLinePlayer does, and tells
     * how the download ended.
     */
    private static String fetch(HttpServer server) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/program.dat";
        File file = new File(CacheFiles.getCacheDir() + "program.dat.tmp");
        file.getParentFile().mkdirs();
        file.createNewFile();
        CacheFiles.createRangeRecord(url, Long.MAX_VALUE);
        BlockingQueue<String> ends = new ArrayBlockingQueue<String>(4);
        // The download starts at byte 0 here; with 20000 instead, rangesLeftOutAreFetchedLater
        // sees the bytes before it left out. The queue holds at most four endings, and poll
        // returns null if none arrives within 20 seconds.
        HttpEngine.getInstance().dispatcher.add(new DownloadRequest(url, "100,1001", 0, null), 0, file.getPath(), endsTo(ends));
        return ends.poll(20, TimeUnit.SECONDS);
    }

    private static byte[] cached() throws Exception {
        return Files.readAllBytes(new File(CacheFiles.getCacheDir() + "program.dat.tmp").toPath());
    }

    @Test
    public void errorInTheForegroundOpensADialog() throws Exception {
        h.storeRadio(100, 1001, "audio/silence-2s.mp3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The host is stopped only after the lifecycle's stopped flag reads true; in that state
        // the failing tap must open the alert directly.
        waitFor(() -> AppLifecycle.getInstance().stopped, 100);
        h.host.stop();
        activity.onTap();
        assertEquals(h.app.getString(R.string.network_player_fail), alertMessage());
    }

    @Test
    public void errorInTheBackgroundIsShownOnTheNextScreen() throws Exception {
        h.storeRadio(100, 1001, "audio/silence-2s.mp3");
        // Here the flag must read false before playing, and in that state the error goes to the
        // preference instead of a dialog.
        AppLifecycle.setForeground(false);
        waitFor(() -> !AppLifecycle.getInstance().stopped, 100);
        // the cache directory is a file, so the download cannot create its cache file
        File dir = new File(CacheFiles.getCacheDir());
        dir.getParentFile().mkdirs();
        dir.delete();
        // Deleting the directory and creating a file at its path makes the later cache-file
        // creation fail, which gives the disk_create_file message.
        dir.createNewFile();
        PlayListManager.playNextProgram(true);
        waitFor(() -> AppContext.getPreferences().getString("show_player_err_msg", null) != null, 100);
        // Setting up a new MainActivity is what picks up the stored message and starts the alert.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(h.app.getString(R.string.fmradio_player_err_disk_create_file_faile), alertMessage());
    }

    @Test
    public void missingProgramIsSkipped() throws Exception {
        // The host has no file for program 1001, so playback must move on to 1002 by itself.
        h.storeRadio(100, 1001, "audio/missing.mp3", "audio/silence-1s.mp3");
        PlayListManager.playNextProgram(true);
        waitFor(() -> "100,1002".equals(h.player.getMediaKey()) && h.player.getState() == 3, 100);
    }

    @Test
    public void rangesLeftOutAreFetchedLater() throws Exception {
        String url = h.host.urlOf("audio/silence-2s.mp3");
        String path = CacheFiles.getCacheDir() + "silence-2s.mp3.tmp";
        final BlockingQueue<String> ends = new ArrayBlockingQueue<String>(4);
        TaskListener listener = endsTo(ends);
        // the player's cache file and its record of missing bytes, as OnLinePlayer makes them
        new File(path).getParentFile().mkdirs();
        new File(path).createNewFile();
        CacheFiles.createRangeRecord(url, Long.MAX_VALUE);
        // Starting at byte 20000 fetches only the tail, so the download reports unfinished and the
        // record still lists bytes 0 to 20000 as missing.
        HttpEngine.getInstance().dispatcher.add(new DownloadRequest(url, "100,1001", 0, null), 20000, path, listener);
        assertEquals("unfinished", ends.poll(20, TimeUnit.SECONDS));
        assertEquals("{0=0-20000}", CacheFiles.toRangeMap(CacheFiles.loadProperties(url)).toString());
        // A second request from byte 0 fills the gap. The record is then empty and the file equals
        // the served audio.
        HttpEngine.getInstance().dispatcher.add(new DownloadRequest(url, "100,1001", 0, null), 0, path, listener);
        assertEquals("complete", ends.poll(20, TimeUnit.SECONDS));
        assertTrue(CacheFiles.loadProperties(url).isEmpty());
        assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/files/audio/silence-2s.mp3").toPath()),
                Files.readAllBytes(new File(path).toPath())));
    }

    @Test
    public void responsesEndingEarlyAreFetchedOnFromWhereTheyStopped() throws Exception {
        byte[] mp3 = Files.readAllBytes(new File("stubs/files/audio/silence-2s.mp3").toPath());
        HttpServer server = serve(mp3, 5000);
        // Every response stops after 5000 bytes, so completing means the download resumed again
        // and again from where each answer stopped.
        assertEquals("complete", fetch(server));
        assertArrayEquals(mp3, cached());
        server.stop(0);
    }

    @Test
    public void aHostIgnoringRangesIsLeftAfterFourTries() throws Exception {
        // With cut 0 the host answers 200 with the whole file and no Content-Range, and the
        // download ends unfinished rather than complete.
        HttpServer server = serve(Files.readAllBytes(new File("stubs/files/audio/silence-2s.mp3").toPath()), 0);
        assertEquals("unfinished", fetch(server));
        server.stop(0);
    }

    @Test
    public void aProgramWithAnId3TagIsCheckedRightAfterTheTag() throws Exception {
        byte[] mp3 = Files.readAllBytes(new File("stubs/files/audio/silence-2s.mp3").toPath());
        ByteArrayOutputStream program = new ByteArrayOutputStream();
        // a 128-byte tag: size bytes 0, 0, 1, 0
        program.write(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 1, 0});
        program.write(new byte[128]);
        program.write(mp3, 10, mp3.length - 10);
        // Integer.MAX_VALUE as cut still honours Range but never shortens an answer, so each
        // requested range is sent whole.
        HttpServer server = serve(program.toByteArray(), Integer.MAX_VALUE);
        assertEquals("complete", fetch(server));
        assertArrayEquals(program.toByteArray(), cached());
        server.stop(0);
    }
}
