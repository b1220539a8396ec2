package com.zentezo.carfm.audioengine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.StoragePaths;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.audioengine.playlist.PlayOrder;
import com.zentezo.carfm.audioengine.playlist.PlayerNetworkDataLoader;
import com.zentezo.carfm.boot.CoreServiceHelper;
import com.zentezo.carfm.network.ListenerRegistry;
import com.zentezo.carfm.network.NetworkConfig;
import com.zentezo.carfm.proto.ProgramMessage;
import com.zentezo.carfm.proto.ProtoImage;
import com.zentezo.carfm.proto.ProtoImageSet;
import com.zentezo.carfm.stub.HostMedia;
import com.zentezo.carfm.stub.HttpHost;
import com.zentezo.carfm.util.database.DbManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts what playback needs under Robolectric: the audio host, the player service (whose binder
 * bindService hands out, as the ":player" process would) and the core. Robolectric keeps static
 * fields from test to test, so the singletons of an earlier test are dropped first.
 */
final class PlayerHarness {
    final Application app = RuntimeEnvironment.getApplication();
    final HttpHost host;
    final MediaPlayerClient player;
    MediaPlayerService service;

    PlayerHarness() throws Exception {
        this(null);
    }

    /**
     * A new start after last, whose host and stored data stay, as on a device.
     */
    PlayerHarness(PlayerHarness last) throws Exception {
        AppContext.init(app);
        LizhiFMApplication.mainHandler = new Handler(Looper.getMainLooper());
        LizhiFMApplication.mainThread = Looper.getMainLooper().getThread();
        AudioManager2 engine = (AudioManager2) set(AudioManager2.class, "instance", null);
        if (engine != null) {
            engine.player.release();
        }
        set(AudioManager2.class, "appContext", app);
        set(PlayListManager.class, "instance", null);
        set(PlayListManager.class, "playOrder", new PlayOrder());
        set(PlayerNetworkDataLoader.class, "instance", null);
        set(PlayerController.class, "instance", null);
        UrlPlayer.playerMode = PlayerMode.UNCHECKED;
        ListenerRegistry.instance = null;
        if (last != null) {
            host = last.host;
        } else {
            host = new HttpHost(0, new File("stubs/files"));
            host.start();
        }
        HostMedia.register(new File("stubs/files"));
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        service = Robolectric.buildService(MediaPlayerService.class).create().get();
        // a binder that only forwards transactions, as a binder from the ":player" process does: the
        // client talks to the service through DispatcherProxy
        final IBinder playerBinder = service.onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MediaPlayerService.class),
                new ComponentName(app, MediaPlayerService.class), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                        return playerBinder.transact(code, data, reply, flags);
                    }
                });
        // StoragePaths keeps the first test's directories, so the database of an earlier test goes
        if (last == null) {
            new File(StoragePaths.appFilesDir, "LizhiFM.db").delete();
        }
        LizhiFMCore.instance = new LizhiFMCore(new NetworkConfig() {
            public void onCoreDisconnected() {
            }

            public void onProcessExit(ListenerRegistry networkManager, boolean clearTrack) {
            }
        });
        player = LizhiFMCore.instance.audioPlayer;
        // what the entry screen does on a start
        CoreServiceHelper.setFullyExit(false);
        idle();
    }

    private static Object set(Class c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        Object old = f.get(null);
        f.set(null, value);
        return old;
    }

    /**
     * Stores radio radioId with one program per audio file, as the network scenes do.
     */
    void storeRadio(long radioId, long firstProgramId, String... audioFiles) {
        DbManager db = LizhiFMCore.getAccountStorage();
        List<ProgramMessage> programs = new ArrayList<ProgramMessage>();
        for (int i = 0; i < audioFiles.length; i++) {
            ProtoImage audio = new ProtoImage().setUrl(audioFiles[i]);
            programs.add(new ProgramMessage().setId(firstProgramId + i).setName("program " + (firstProgramId + i))
                    .setImageSet(new ProtoImageSet().setBaseUrl(host.urlOf("")).setCover(audio).setThumb(audio)));
        }
        db.programCache.saveProgramList(radioId, programs);
        db.groupItems.savePrograms(radioId, programs);
        db.playRecordDao.insertRadio(true, radioId, 0, "");
    }

    void stopPlayer() {
        AudioManager2.getInstance().player.release();
    }

    void stop() {
        stopPlayer();
        host.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, moving the clock on by stepMs each round, until cond holds.
     */
    static void waitFor(BooleanSupplier cond, long stepMs) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            Thread.sleep(20);
        }
    }
}
