/*
 * Drives server pushes end to end on Robolectric. Each test logs an account in and has the server
 * queue sync data or a push. It then pumps the main looper until the core asks to start
 * NotifyReceiver's NotifyService, and runs that service by hand. Results are checked in the
 * account database, the config store, started or stopped components, toasts and the server's
 * stats. The server starts once per class and all tests share it, while the core is stopped after
 * each test, so every test logs in afresh.
 */
package com.zentezo.carfm.boot;

import static com.zentezo.carfm.CoreTestApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.zentezo.carfm.CoreTestApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.EntryPointActivity;
import com.zentezo.carfm.activities.MainActivity;
import com.zentezo.carfm.audioengine.MediaPlayerService;
import com.zentezo.carfm.modelstat.WatchDogPushReceiver;
import com.zentezo.carfm.network.ListenerRegistry;
import com.zentezo.carfm.notify.NotificationObserver;
import com.zentezo.carfm.proto.ProgramNameMessage;
import com.zentezo.carfm.proto.WatcherEvent;
import com.zentezo.carfm.stub.AppServer;
import com.zentezo.carfm.util.database.DbManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class SyncPushTest {

    /**
     * Shared by the whole class; tests queue data and set answers on it before each push.
     */
    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CoreTestApplication.startServer();
    }

    @After
    public void stopCore() {
        CoreTestApplication.stopCore();
    }

    /**
     * Waits for the connection, then writes the account fields under the keys shown, with uid and
     * config key 16 both 42. Key 13 is cleared here so that tests can wait for it to become
     * non-null as the sign that a sync has been written.
     */
    private static DbManager logIn() throws Exception {
        CoreTestApplication.waitConnected();
        DbManager db = LizhiFMCore.getAccountStorage();
        db.accountStorage.uid = 42;
        db.accountStorage.put(2, "Someone");
        db.accountStorage.put(14, "session-42");
        db.accountStorage.put(13, null);
        LizhiFMCore.instance.configStore.put(16, 42L);
        return db;
    }

    /** CoreService hands a push to NotifyReceiver, which starts NotifyService with it. */
    private static void runNotifyService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array, because the lambda cannot assign a local; it ends up holding the last
        // NotifyService intent seen.
        Intent[] push = new Intent[1];
        waitFor(() -> {
            // Each poll lets 100 ms of main-looper time pass, then drains every service start
            // queued so far, skipping starts for other services.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (NotifyReceiver.NotifyService.class.getName().equals(started.getComponent().getClassName())) {
                    push[0] = started;
                }
            }
            return push[0] != null;
        });
        // Robolectric only records service starts, so the service is built with the pushed intent
        // here and its create and start command are run directly.
        Robolectric.buildService(NotifyReceiver.NotifyService.class, push[0]).create().startCommand(0, 1);
    }

    /**
     * Looks only at the next queued activity start, so it is true only if the entry screen is the
     * first start left in the queue.
     */
    private static boolean entryScreenStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started != null && EntryPointActivity.class.getName().equals(started.getComponent().getClassName());
    }

    @Test
    public void aSelectorPushSyncsTheAccountsDataIntoTheDatabase() throws Exception {
        DbManager db = logIn();
        List<String> posted = new CopyOnWriteArrayList<String>();
        // computeIfAbsent keeps any observers already registered for the key and adds this one
        // beside them.
        LizhiFMCore.instance.eventBus.observers.computeIfAbsent("sync_my_radio", k -> new HashSet<NotificationObserver>())
                .add(new NotificationObserver() {
                    @Override
                    public void onNotification(String key, Object value) {
                        posted.add(key);
                    }

                    @Override
                    public Context getContext() {
                        return RuntimeEnvironment.getApplication();
                    }
                });
        // Queues a program answer for the sync; the name checked below shows that it was applied.
        server.addSync(61452, new ProgramNameMessage().setCode(0).setProgramId(10302).setName("Car clinic live"));
        // Pushes selector 5, which must come back below under account key 17.
        server.pushSelector(5);
        runNotifyService();
        // Waits on key 13, cleared by logIn, before reading anything else from the database.
        waitFor(() -> db.accountStorage.get(13) != null);
        assertEquals(5L, db.accountStorage.get(17));
        assertEquals("Driver", db.accountStorage.get(2));
        assertEquals(103L, db.accountStorage.get(10));
        assertEquals("Road Talk", db.radioCache.getRadio(103).name);
        assertEquals("Car clinic live", db.programCache.getProgram(10302).name);
        assertTrue(db.favoriteDao.isFavorite(42, 102));
        // The friend row is read with raw SQL filtered on session id 42, and its first user id
        // must be 5001.
        Cursor friends = db.friendDao.db.rawQuery("SELECT user_id FROM friend WHERE session_id = 42", null);
        assertTrue(friends.moveToFirst());
        assertEquals(5001L, friends.getLong(0));
        friends.close();
        waitFor(() -> posted.contains("sync_my_radio"));
    }

    @Test
    public void pushedSyncDataIsApplied() throws Exception {
        DbManager db = logIn();
        server.addSync(61452, new ProgramNameMessage().setCode(0).setProgramId(10301).setName("Open line live"));
        // Uses pushSync instead of pushSelector; only the queued program answer is checked.
        server.pushSync();
        runNotifyService();
        waitFor(() -> db.accountStorage.get(13) != null);
        assertEquals("Open line live", db.programCache.getProgram(10301).name);
    }

    @Test
    public void aSyncAnsweredWithRcode100LogsOutToTheEntryScreen() throws Exception {
        DbManager db = logIn();
        // Every sync is now answered with rcode 100; the test expects a logout, config key 16
        // reset from 42 to 0 and the entry screen started.
        server.setSyncRcode(100);
        server.pushSelector(5);
        runNotifyService();
        waitFor(() -> !db.accountStorage.isLoggedIn());
        assertEquals(0L, LizhiFMCore.instance.configStore.get(16));
        assertTrue(entryScreenStarted());
    }

    @Test
    public void aSyncAnsweredWithRcode999999EndsTheApp() throws Exception {
        logIn();
        // as the entry screen's launch does
        CoreServiceHelper.setFullyExit(false);
        // With rcode 999999 the exit goes through an activity start that carries
        // absolutely_exit=true.
        server.setSyncRcode(999999);
        server.pushSelector(5);
        runNotifyService();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] exit = new Intent[1];
        // Drains activity starts until one carries absolutely_exit; starts without it are dropped.
        waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getBooleanExtra("absolutely_exit", false)) {
                exit[0] = started;
            }
            return exit[0] != null;
        });
        // Setting up the entry screen with that intent runs the exit, so the flag, the stopped
        // services and the process kill are only checked after this.
        Robolectric.buildActivity(EntryPointActivity.class, exit[0]).setup();
        // It was set false above, so being true now shows that the exit path set it.
        assertTrue(CoreServiceHelper.isFullyExit());
        List<String> stopped = new ArrayList<String>();
        Intent service;
        // Every stop is collected so that, if one of the three services is missing, the assert
        // message lists what did stop.
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            stopped.add(service.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.containsAll(Arrays.asList(CoreService.class.getName(),
                NotifyReceiver.NotifyService.class.getName(), MediaPlayerService.class.getName())));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // the process is gone, and its network manager with it
        ListenerRegistry.instance = null;
    }

    @Test
    public void aGoodbyePushForAnotherPhoneLogsOutOfTheScreenShown() throws Exception {
        DbManager db = logIn();
        // The main screen is resumed so that the goodbye push meets a screen in the foreground.
        Robolectric.buildActivity(MainActivity.class).setup();
        // the foreground check settles a second after the resume
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Goodbye push with argument 2; the toast must carry the other-phone offline text, and the
        // account must be logged out.
        server.pushGoodbye(2);
        runNotifyService();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.offline_other_phone),
                ShadowToast.getTextOfLatestToast());
        assertFalse(db.accountStorage.isLoggedIn());
        // on screen, the logout brings the main screen back to the top, which may not finish
        Intent top = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), top.getComponent().getClassName());
        assertFalse(top.getBooleanExtra("can_finish", true));
    }

    @Test
    public void playerStatisticsAreSentAfterASync() throws Exception {
        logIn();
        Application app = RuntimeEnvironment.getApplication();
        // A watchdog broadcast of type 4 with cost 120 and id 10101 must reach the server after
        // the sync as action 10201, with the same cost and id.
        app.sendBroadcast(new Intent(app, WatchDogPushReceiver.class).putExtra("type", 4)
                .putExtra("time", 1000L).putExtra("cost", 120).putExtra("id", 10101L));
        server.pushSelector(5);
        runNotifyService();
        waitFor(() -> {
            // The server's stats are polled until a matching event appears; any other events are
            // ignored.
            for (WatcherEvent event : server.stats()) {
                if (event.actionId == 10201 && event.cost == 120 && event.id == 10101L) {
                    return true;
                }
            }
            return false;
        });
    }
}
