package com.zentezo.carfm.audioengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.AppLifecycle;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.device.Logger;

import java.util.Iterator;

/**
 * Handles the notification buttons. The clicked view id arrives as the int extra "id".
 */
public class PlayerStateReceiver$NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Iterator<String> iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            // Every extra is logged as an int. Bundle.getInt gives 0 for keys holding other types.
            Logger.error("[NotificationReceiver] key = %s, value =%d", item, bundle.getInt(item));
        }

        int source = intent.getIntExtra("id", 0);
        // A missing id reads as 0, and nothing is done.
        if (source > 0) {
            switch (source) {
                case R.id.appbar_stop:
                    if (LizhiFMCore.instance.audioPlayer != null) {
                        int state = LizhiFMCore.instance.audioPlayer.getPlayerState();
                        // Pause runs only while playing, because pause() toggles. The app then
                        // exits in every case.
                        if (state == 3 || state == 2
                                || state == 0) {
                            LizhiFMCore.instance.audioPlayer.pause();
                        }
                    }

                    AppLifecycle.exitApp(context);
                    break;

                case R.id.appbar_pause:
                    // pause() is called unconditionally here, so this button flips between play
                    // and pause.
                    if (LizhiFMCore.instance.audioPlayer != null) {
                        LizhiFMCore.instance.audioPlayer.pause();
                    }
                    break;

                case R.id.appbar_next:
                    PlayListManager.playNext(true);
                    break;

                case R.id.appbar_last:
                    PlayListManager.playNext(false);
                    break;
            }
        }
    }

}
