/*
 * Runs the app's creation with per-process static state reset by reflection, the player service
 * created in this process and bound through a forwarding Binder, and the core binding left to
 * bindCore. It then hands over to the app's own onCreate and idles the main looper, so the work
 * posted at start-up is done when onCreate returns.
 */
package com.zentezo.carfm;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.activities.AppLifecycle;
import com.zentezo.carfm.audioengine.PlaybackEngine;
import com.zentezo.carfm.audioengine.AudioPlayer;
import com.zentezo.carfm.audioengine.MediaPlayerService;
import com.zentezo.carfm.audioengine.PlayerController;
import com.zentezo.carfm.audioengine.UrlPlayer;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.audioengine.playlist.PlayOrder;
import com.zentezo.carfm.audioengine.playlist.PlayerNetworkDataLoader;
import com.zentezo.carfm.boot.CoreService;
import com.zentezo.carfm.device.WelcomeGate;
import com.zentezo.carfm.network.ListenerRegistry;
import com.zentezo.carfm.network.upload.UploadSocketMgr;
import com.zentezo.carfm.stub.HostMedia;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Set;

/**
 * Test host (robolectric.properties names it): the app starts as on a phone, and the player
 * service, which runs in the ":player" process there, is created in-process; the player client's
 * bind gets a binder that only forwards transactions to it, as one from another process does. The
 * core service (":push") is not bound here; CoreTestApplication binds it. Each start is a new
 * process, without the singletons Robolectric keeps from an earlier one, and a test's first is a
 * new install. MediaPlayer plays the host's MP3s (HostMedia) for their length.
 */
public class PlayerTestApplication extends LizhiFMApplication {
    public static MediaPlayerService service;
    public static AudioPlayer player;
    /**
     * The instance whose onCreate ran last; onCreate compares it to decide whether to wipe the
     * stored files.
     */
    private static PlayerTestApplication installed;

    /** Hands the core service's binder to the app's bind; here it is not bound. */
    protected void bindCore() {
        // Robolectric makes a bind to an unbindable component fail; CoreTestApplication overrides
        // this to bind a real core.
        shadowOf(this).declareComponentUnbindable(new ComponentName(this, CoreService.class));
    }

    @Override
    public void onCreate() {
        AppContext.init(this);
        try {
            File[] stored = new File(StoragePaths.appFilesDir).listFiles();
            // Files are deleted only when installed is not this instance, so a repeated onCreate
            // on the same application keeps them; a missing directory gives null and skips the
            // loop.
            for (int i = 0; installed != this && stored != null && i < stored.length; i++) {
                stored[i].delete();
            }
            installed = this;
            // Triples of class, static field name and value: PlayListManager.playOrder gets a new
            // PlayOrder, UrlPlayer.playerMode gets 0, and most singletons go back to null.
            Object[] fresh = {PlaybackEngine.class, "instance", null, PlaybackEngine.class, "appContext", this,
                PlayListManager.class, "instance", null, PlayListManager.class, "playOrder", new PlayOrder(),
                PlayerNetworkDataLoader.class, "instance", null, PlayerController.class, "instance", null,
                UrlPlayer.class, "playerMode", 0, ListenerRegistry.class, "instance", null, WelcomeGate.class, "shown", null,
                AppLifecycle.class, "instance", null, UploadSocketMgr.class, "instance", null};
            for (int i = 0; i < fresh.length; i += 3) {
                Field field = ((Class<?>) fresh[i]).getDeclaredField((String) fresh[i + 1]);
                field.setAccessible(true);
                // A Set already in the field is emptied in place rather than replaced, so code
                // holding that Set sees it cleared; a null field is not a Set and gets the listed
                // value.
                if (field.get(null) instanceof Set) {
                    ((Set<?>) field.get(null)).clear();
                } else {
                    field.set(null, fresh[i + 2]);
                }
            }
            HostMedia.register(new File("stubs/files"));
        } catch (Exception e) {
            // A missing field or any other reflection failure stops the application's creation
            // with this exception.
            throw new IllegalStateException(e);
        }
        shadowOf(this).grantPermissions("android.permission.READ_PHONE_STATE");
        if (mainHandler != null) {
            // what an earlier process's threads posted after it ended does not reach this one
            mainHandler.removeCallbacksAndMessages(null);
        }
        service = Robolectric.setupService(MediaPlayerService.class);
        // The cast to AudioPlayer works because the service is created in this process.
        player = (AudioPlayer) service.onBind(null);
        // This Binder has no local interface attached, so a client asking for one gets null and
        // must go through transactions.
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(new Intent(this, MediaPlayerService.class),
                new ComponentName(this, MediaPlayerService.class), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                        return player.transact(code, data, reply, flags);
                    }
                });
        // Runs before super.onCreate, so the core binding is in place by the time the app binds.
        bindCore();
        super.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
