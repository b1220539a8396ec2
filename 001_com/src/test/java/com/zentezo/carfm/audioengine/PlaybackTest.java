/*
 * Plays programs stored by PlayerHarness through the real player and checks what the user and the
 * cache directory see. That covers streaming into a .tmp file, shown progress, pause and resume,
 * playback from .cached and downloaded files, seeking, and the position saved and restored after a
 * restart. Each test gets a fresh harness with radio 100 holding program 1001 (two seconds of
 * silence) and 1002 (one second). tearDown releases the player and stops the host. Media keys read
 * "radioId,programId".
 */
package com.zentezo.carfm.audioengine;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.audioengine.http.cache.CacheFiles;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.model.Download;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private PlayerHarness h;

    @Before
    public void setUp() throws Exception {
        h = new PlayerHarness();
        h.storeRadio(100, 1001, "audio/silence-2s.mp3", "audio/silence-1s.mp3");
    }

    @After
    public void tearDown() {
        h.stop();
    }

    /**
     * Returns once the player reports state 3, which every test here waits for after playback
     * starts.
     */
    private void playFirstProgram() throws Exception {
        PlayListManager.playNextProgram(true);
        waitFor(() -> h.player.getState() == 3, 0);
    }

    @Test
    public void mainScreenPlaysStreamsAndPauses() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 1000 means one second of the two-second file has played, which matches the
        // "00:01/00:02" text checked next.
        activity.onTap();
        waitFor(() -> h.player.getState() == 3 && h.player.getPosition() >= 1000, 50);
        assertEquals("100,1001", h.player.getMediaKey());
        // The .tmp file named after the audio file shows the stream was read through the cache.
        assertTrue(new File(CacheFiles.getCacheDir(), "silence-2s.mp3.tmp").exists());
        waitFor(() -> ((TextView) activity.findViewById(R.id.progressText)).getText().toString()
                .equals("00:01/00:02"), 50);
        activity.onTap();
        waitFor(() -> h.player.getState() == 4, 100);
        activity.onTap();
        waitFor(() -> h.player.getState() == 3, 100);
    }

    @Test
    public void aClosedMainScreenNoLongerFollowsThePlayer() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().onTap();
        waitFor(() -> h.player.getState() == 3, 50);
        TextView progress = (TextView) main.get().findViewById(R.id.progressText);
        // After destroy, the activity must have left PlayerController's listeners. Clearing the
        // text and letting 600 ms of main-looper time pass then proves no progress update still
        // reaches the old view.
        main.pause().stop().destroy();
        assertFalse(PlayerController.getInstance().listeners.contains(main.get()));
        progress.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("", progress.getText().toString());
    }

    @Test
    public void cachedAndDownloadedProgramsPlayFromTheirFiles() throws Exception {
        // the first program plays to its end, the next one starts and the first is kept as .cached
        playFirstProgram();
        waitFor(() -> "100,1002".equals(h.player.getMediaKey()) && h.player.getState() == 3, 100);
        File cached = new File(CacheFiles.getCacheDir(), "silence-2s.mp3.cached");
        assertTrue(cached.exists());
        // With the host stopped, program 1001 can only play from the .cached file kept when it
        // ended; 2011 ms is that file's duration.
        h.host.stop();
        PlayListManager.playNext(false);
        waitFor(() -> "100,1001".equals(h.player.getMediaKey()) && h.player.getState() == 3, 0);
        assertEquals(2011, h.player.getDuration());

        Download download = new Download();
        download.programId = 1002;
        download.radioId = 100;
        download.realDownloadUrl = "";
        download.downloadStatus = 8;
        // The download record points at a local copy of the one-second file. Since no .tmp file
        // appears for it, the player read the download rather than the network.
        download.downloadPath = new File(h.app.getFilesDir(), "1002.mp3").getPath();
        Files.copy(new File("stubs/files/audio/silence-1s.mp3").toPath(), new File(download.downloadPath).toPath());
        LizhiFMCore.getAccountStorage().downloadDao.saveDownload(download);
        PlayListManager.playNext(true);
        waitFor(() -> "100,1002".equals(h.player.getMediaKey()) && h.player.getState() == 3, 0);
        assertFalse(new File(CacheFiles.getCacheDir(), "silence-1s.mp3.tmp").exists());
    }

    @Test
    public void whitelistedModelPlaysTheUrlDirectly() throws Exception {
        // With this device model the program plays without any .tmp cache file, while the duration
        // still comes from the two-second file.
        ShadowBuild.setModel("MI 3");
        playFirstProgram();
        assertEquals(2011, h.player.getDuration());
        assertFalse(new File(CacheFiles.getCacheDir(), "silence-2s.mp3.tmp").exists());
    }

    @Test
    public void seekMovesWithinTheProgram() throws Exception {
        playFirstProgram();
        h.player.seekTo(1500);
        waitFor(() -> h.player.getPosition() >= 1500, 0);
        assertEquals(3, h.player.getState());
    }

    @Test
    public void positionIsSavedAndRestoredOnTheNextStart() throws Exception {
        playFirstProgram();
        Intent save = null;
        // Started services are drained in order until the PlayerOptionService intent turns up;
        // services started in between are skipped.
        while (save == null || !save.getComponent().getClassName().endsWith("PlayerOptionService")) {
            waitFor(() -> shadowOf(h.app).peekNextStartedService() != null, 100);
            save = shadowOf(h.app).getNextStartedService();
        }
        waitFor(() -> h.player.getPosition() >= 1000, 100);
        // Running the service with the captured intent writes the position into playRecordDao,
        // read back below for program 1001.
        Robolectric.buildService(PlayerStateReceiver.PlayerOptionService.class, save).create()
                .startCommand(0, 1);
        Cursor cursor = LizhiFMCore.getAccountStorage().playRecordDao.queryPrograms(1001);
        assertTrue(cursor.moveToFirst());
        int saved = cursor.getInt(cursor.getColumnIndex("position"));
        cursor.close();
        assertTrue(saved >= 1000);

        // the next start: a new player and play list restore radio 100 at program 1001
        h.restart();
        assertEquals(100, PlayListManager.getPlayQueue().getRadioId());
        assertEquals(1001, PlayListManager.getPlayQueue().getCurrentProgram().id);
        // pause() acts as a toggle: on the restored player it leads to state 3, which must resume
        // at or past the saved position.
        h.player.pause();
        waitFor(() -> h.player.getState() == 3, 0);
        assertTrue(h.player.getPosition() >= saved);
    }

    @Test
    public void clearingTheCacheKeepsOnlyTheCurrentProgram() throws Exception {
        File dir = new File(CacheFiles.getCacheDir());
        dir.mkdirs();
        new File(dir, "other.mp3.cached").createNewFile();
        new File(dir, "other.mp3.prop").createNewFile();
        playFirstProgram();
        // Stopping the dispatcher clears the cache down to the current program's .prop and .tmp
        // files plus temp_files_mgr.prop. The sort fixes the listing order for the comparison.
        h.player.remote.dispatcher.stop();
        String[] left = dir.list();
        Arrays.sort(left);
        assertEquals("[silence-2s.mp3.prop, silence-2s.mp3.tmp, temp_files_mgr.prop]", Arrays.toString(left));
    }
}
