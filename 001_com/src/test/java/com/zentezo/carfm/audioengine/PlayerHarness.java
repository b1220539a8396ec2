/*
 * Gives playback tests a running audio host serving stubs/files, plus a way to store radios in the
 * account database, on top of the application the test runner starts. player points at the core's
 * audio player and is reassigned by restart. restart releases the current player and runs the
 * application's onCreate again, while the host and the stored data stay.
 */
package com.zentezo.carfm.audioengine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.proto.ProgramMessage;
import com.zentezo.carfm.proto.ProtoImage;
import com.zentezo.carfm.proto.ProtoImageSet;
import com.zentezo.carfm.stub.HttpHost;
import com.zentezo.carfm.util.database.DbManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio host that playback tests stream from, on top of the app started as on a phone
 * (PlayerTestApplication hosts the player service; the application builds the core).
 */
final class PlayerHarness {
    final Application app = RuntimeEnvironment.getApplication();
    final HttpHost host = new HttpHost(0, new File("stubs/files"));
    MediaPlayerClient player = LizhiFMCore.instance.audioPlayer;

    PlayerHarness() throws Exception {
        host.start();
    }

    /**
     * A new start of the app, whose host and stored data stay, as on a device.
     */
    void restart() {
        stopPlayer();
        app.onCreate();
        // The reference held before points at the released player, so it is read again from
        // LizhiFMCore after onCreate.
        player = LizhiFMCore.instance.audioPlayer;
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
        PlaybackEngine.getInstance().player.release();
    }

    void stop() {
        stopPlayer();
        host.stop();
    }

    /**
     * Runs everything queued on the main looper, so a broadcast sent just before has been handled
     * when this returns.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
