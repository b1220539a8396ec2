/*
 * Callbacks handed to LizhiFMCore. A core disconnect rebinds the core service through the owner. A
 * process-exit request with clearTrack set, while the app is not in the foreground, stops the
 * media and notify services and then kills this process.
 */
package com.zentezo.carfm.bootstrap;

import android.content.Context;
import android.content.Intent;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.MediaPlayerClient;
import com.zentezo.carfm.audioengine.MediaPlayerService;
import com.zentezo.carfm.boot.NotifyReceiver;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.ListenerRegistry;
import com.zentezo.carfm.network.NetworkConfig;

final class ProcessKiller implements NetworkConfig {
    final AppInitializer owner;

    ProcessKiller(final AppInitializer appInitializer) {
        this.owner = appInitializer;
    }

    @Override
    public final void onCoreDisconnected() {
        owner.bindCoreService(owner.application);
    }

    @Override
    public final void onProcessExit(final ListenerRegistry networkManager, final boolean clearTrack) {
        if (clearTrack && !networkManager.foreground) {
            Logger.debug("now killing the working process....");

            int playerState = LizhiFMCore.instance.audioPlayer.getState();
            // For any player state other than 0, 2 and 3, the media player service is unbound and
            // stopped before the process ends.
            if (playerState != 3 && playerState != 0 && playerState != 2) {
                MediaPlayerClient mediaPlayerClient = LizhiFMCore.instance.audioPlayer;
                try {
                    if (mediaPlayerClient.bindRequested) {
                        // The flag is cleared before unbinding, so a later call will not try to
                        // unbind again; an exception is only logged so the kill still happens.
                        mediaPlayerClient.bindRequested = false;
                        Logger.debug("doUnBindService");
                        AppContext.getAppContext().unbindService(mediaPlayerClient.serviceConnection);
                        AppContext.getAppContext().stopService(new Intent(AppContext.getAppContext(), MediaPlayerService.class));
                    }
                } catch (Exception e) {
                    Logger.exceptionWithMessage(e, "context.unbindService exception");
                }
            }

            Context applicationContext = AppContext.getAppContext();
            applicationContext.stopService(new Intent(applicationContext,
                    NotifyReceiver.NotifyService.class));
            // Ends this process; no code after this call runs.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

}
