/*
 * Sends scenes through the core's network manager to the local AppServer, then reads the stored
 * radios, tags, programs and group pages back from the account database. Later tests press play
 * and seek-forward on the main screen and check the player's media key, the network-error toast
 * and the play-duration events posted to a local analytics host. The server is started once per
 * class and shared. One test stops and restarts it and another moves a stamp and puts it back, so
 * server state carries from test to test.
 */
package com.zentezo.carfm.network;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.database.Cursor;

import com.sun.net.httpserver.HttpServer;
import com.wbtech.ums.UmsAgent;
import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.StartApp;
import com.zentezo.carfm.activities.LockScreenAnalyticsTest;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.model.GroupInfo;
import com.zentezo.carfm.network.groupdata.GroupDataScene;
import com.zentezo.carfm.network.groupdata.RadioListScene;
import com.zentezo.carfm.stub.AppServer;
import com.zentezo.carfm.util.database.DbManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class ServerDataTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CoreTestApplication.startServer();
    }

    @After
    public void stopCore() {
        CoreTestApplication.stopCore();
    }

    /** Sends a scene through the app's network manager and waits for its end; returns errType. */
    private static int run(BaseScene scene) throws Exception {
        List<Integer> ended = new CopyOnWriteArrayList<Integer>();
        // The listener is added before send so that a fast answer is not missed. The identity
        // check done == scene ignores other scenes with the same command, and the first errType
        // recorded is returned, where tests expect 0.
        LizhiFMCore.instance.networkManager.addListener(scene.getCommand(), (errType, errCode, errMsg, done) -> {
            if (done == scene) {
                ended.add(errType);
            }
        });
        LizhiFMCore.instance.networkManager.send(scene);
        waitFor(() -> !ended.isEmpty());
        return ended.get(0);
    }

    private static int groupItems(long radioId) {
        // Counts the group_list rows of one group id, through the database handle that the
        // groupItems DAO holds.
        Cursor cursor = LizhiFMCore.getAccountStorage().groupItems.db.rawQuery(
                "SELECT COUNT(*) FROM group_list WHERE group_id = ?", new String[]{String.valueOf(radioId)});
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    @Test
    public void theTopRadiosAreStoredWithTheirTagsAndPrograms() throws Exception {
        CoreTestApplication.waitConnected();
        DbManager db = LizhiFMCore.getAccountStorage();
        // The group row is removed first so the values checked below can only come from this
        // scene.
        db.groups.db.delete("groups", "id = 101");
        assertEquals(0, run(new RadioListScene(5, null)));
        assertEquals("Morning Drive", db.radioCache.getRadio(101).name);
        assertEquals("Music", db.tagCache.findTag(2).name);
        assertEquals("Monday headlines", db.programCache.getProgram(10101).name);
        // Group 101 under the second key 3 holds stamp 7 and index 10, matching the 10 item rows
        // counted next.
        GroupInfo programs = db.groups.getGroup(101, 3);
        assertEquals(7, programs.listStamp);
        assertEquals(10, programs.index);
        assertEquals(10, groupItems(101));
    }

    @Test
    public void aProgramPageIsAppendedUnderTheSameStampAndReplacesUnderANewOne() throws Exception {
        CoreTestApplication.waitConnected();
        DbManager db = LizhiFMCore.getAccountStorage();
        // Seeds group 101 at stamp 7 and index 10 with no item rows, so the page's rows are
        // counted alone.
        db.groups.insertGroup(101, "101", 1, 7, 3, 10);
        db.groupItems.db.execSql("DELETE FROM group_list WHERE group_id = 101");
        assertEquals(0, run(new GroupDataScene(101, 101)));
        // Under the same stamp the page is appended: the index moves from 10 to 20 and the emptied
        // table now holds just the page's 2 rows.
        assertEquals(20, db.groups.getGroup(101, 3).index);
        assertEquals(2, groupItems(101));
        assertNotNull(db.programCache.getProgram(10112));

        // A new stamp 8 on the server makes the next page replace the list, leaving stamp 8, index
        // 10 and 10 rows.
        server.setStamp(101, 8);
        assertEquals(0, run(new GroupDataScene(101, 101)));
        assertEquals(8, db.groups.getGroup(101, 3).listStamp);
        assertEquals(10, db.groups.getGroup(101, 3).index);
        assertEquals(10, groupItems(101));
        // Puts the stamp back to 7, which the first test expects for radio 101.
        server.setStamp(101, 7);
    }

    @Test
    public void playWithTheServerGoneToastsThatTheNetworkIsNotAvailable() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoreTestApplication.waitConnected();
        // The server is stopped only after the connection is up, so play fails on the network
        // rather than at startup.
        server.stop();
        try {
            main.findViewById(R.id.playButton).performClick();
            String text = main.getString(R.string.network_not_available);
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(main.isFinishing());
        } finally {
            // A new server is started and stored, because later tests use the static field.
            server = CoreTestApplication.startServer();
        }
    }

    /** The main screen, playing the first top radio's first program (radio 101, 10101). */
    private static MainActivity playFirstTopRadio() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoreTestApplication.waitConnected();
        main.findViewById(R.id.playButton).performClick();
        // The media key has the form radioId,programId.
        waitFor(() -> "101,10101".equals(LizhiFMCore.instance.audioPlayer.getMediaKey()));
        return main;
    }

    /** Presses seek-forward and waits for the player to take another program; returns its key. */
    private static String seekForward(MainActivity main) throws Exception {
        // Waits for any change from the key before the press and returns the new key; it does not
        // check how far the player moved.
        String left = LizhiFMCore.instance.audioPlayer.getMediaKey();
        main.findViewById(R.id.seekForwardButton).performClick();
        waitFor(() -> !left.equals(LizhiFMCore.instance.audioPlayer.getMediaKey()));
        return LizhiFMCore.instance.audioPlayer.getMediaKey();
    }

    @Test
    @Config(application = StartApp.Host.class)
    public void seekingForwardFromTheLastStoredProgramPlaysTheFirstOfTheNextPage() throws Exception {
        MainActivity main = playFirstTopRadio();
        // op 32 stored the radio's first ten programs; at the tenth, op 55 brings the next page
        for (long id = 10102; id <= 10110; id++) {
            assertEquals("101," + id, seekForward(main));
        }
        assertEquals("101,10111", seekForward(main));
    }

    @Test
    @Config(application = StartApp.Host.class)
    public void theAnalyticsHostHearsOnceHowLongEachProgramLeftPlayed() throws Exception {
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        HttpServer analytics = LockScreenAnalyticsTest.startHost(posts);
        try {
            UmsAgent.setBaseURL(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + analytics.getAddress().getPort());
            MainActivity main = playFirstTopRadio();
            seekForward(main);
            seekForward(main);
            // Two presses leave 10101 and then 10102. Events other than EVENT_PLAY_DURATION are
            // skipped, and a second duration event for 10101 would be read where 10102 is
            // expected.
            for (long left = 10101; left <= 10102; left++) {
                JSONObject event;
                do {
                    event = LockScreenAnalyticsTest.event(posts, "/ums/postEvent");
                } while (!"EVENT_PLAY_DURATION".equals(event.getString("event_identifier")));
                assertEquals(left, new JSONObject(event.getString("label")).getLong("audioId"));
            }
        } finally {
            // stop(0) shuts the HttpServer down without waiting for open exchanges.
            analytics.stop(0);
        }
    }
}
