package com.zentezo.carfm;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.zentezo.carfm.audioengine.AudioPlayer;
import com.zentezo.carfm.audioengine.MediaPlayerService;
import com.zentezo.carfm.boot.CoreService;
import com.zentezo.carfm.model.PlayingProgramData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/**
 * Test host (robolectric.properties names it): the app starts as on a phone, and the player
 * service, which runs in the ":player" process there, is created in-process; the player client's
 * bind gets a binder that only forwards transactions to it, as one from another process does. The
 * core service (":push") is not bound here; CoreTestApplication binds it.
 */
public class PlayerTestApplication extends LizhiFMApplication {
    public static MediaPlayerService service;
    public static AudioPlayer player;

    /** Plays the stand-ins' silent clip (a local file) through the player client, as the playlist does. */
    public static void playProgram() {
        PlayingProgramData data = new PlayingProgramData();
        data.programName = "101.1";
        data.title = "Morning news";
        data.summary = "Jockey";
        data.description = "Traffic and weather";
        LizhiFMCore.instance.audioPlayer.playTrack(
                "file://" + new File("stubs/files/audio/silence-2s.mp3").getAbsolutePath(), "1,2", 0, true, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the core service's binder to the app's bind; here it is not bound. */
    protected void bindCore() {
        shadowOf(this).declareComponentUnbindable(new ComponentName(this, CoreService.class));
    }

    @Override
    public void onCreate() {
        AppContext.init(this);
        // Robolectric's MediaPlayer plays every source (the raw noise clip, program files) as a
        // ten-minute clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        service = Robolectric.setupService(MediaPlayerService.class);
        player = (AudioPlayer) service.onBind(null);
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(new Intent(this, MediaPlayerService.class),
                new ComponentName(this, MediaPlayerService.class), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                        return player.transact(code, data, reply, flags);
                    }
                });
        bindCore();
        super.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
