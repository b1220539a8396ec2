package com.zentezo.carfm.audioengine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.model.Program;

/**
 * A started-only service, since onBind returns null. It carries one-off player operations in the
 * "op" extra.
 */
public class PlayerStateReceiver$PlayerOptionService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        int op = intent.getIntExtra("op", 0);

        switch (op) {
            // Op 1 saves the current position under the playing program's id. With no program,
            // nothing is saved.
            case 1:
                int pos = LizhiFMCore.instance.audioPlayer.getPosition();
                Program p = PlayListManager.getPlayQueue().getPlayingProgram();
                if (p != null) {
                    LizhiFMCore.getAccountStorage().observers.updatePlayPosition(String.valueOf(p.id), pos);
                }
                break;

            default:
                break;
        }

        // The service is not restarted after being killed, so an op lost that way is not
        // redelivered.
        return Service.START_NOT_STICKY;
    }

}
