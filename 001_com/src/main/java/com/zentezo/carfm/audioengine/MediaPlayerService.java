/*
 * Service that hosts the AudioPlayer engine, hands the engine's binder to clients, and keeps the
 * process in the foreground with a playback notification in certain play states. onProgress is the
 * state callback that decides whether to post, refresh or drop that notification, and
 * onProgramChanged keeps the current program that the notification shows. onCreate builds the
 * engine and listens for screen broadcasts. onDestroy tears everything down and ends the process.
 */
package com.zentezo.carfm.audioengine;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.telephony.PhoneStateListener;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.boot.ScreenStateReceiver;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.PlayingProgramData;
import com.zentezo.carfm.util.NotificationUtils;

public class MediaPlayerService extends Service implements PlayerListener {
    /**
     * Set when the playback notification is posted with startForeground and cleared when it is
     * removed. It gates refreshes in other states and the media-button unregistration.
     */
    private boolean notificationShowing = false;

    private ScreenStateReceiver stateReceiver;

    private AudioPlayer playerHelper;

    private int playState = 4;

    @Override
    public final void onError(String tag, int errorType) {
    }

    @Override
    public final void onProgress(final String tag, final int state, final long curPos, final boolean isExit) {
        Logger.error("[fireStateChange] tag = %s, state = %s, isExit = %s, mShowingNotification = %s",
                tag, state,
                isExit, notificationShowing);

        // States 0, 2 and 3 always post the notification. Reusing id 19081 replaces the current
        // notification instead of adding one. Other states only refresh it when it is already up.
        // Otherwise, the "-1000" tag with state 1 calls stopForeground and clears the flag.
        if (state == 0 || state == 2 || state == 3) {
            startForeground(19081,
                    NotificationUtils.buildNotification(this, playingProgram, state));
            notificationShowing = true;
        } else if (notificationShowing) {
            startForeground(19081,
                    NotificationUtils.buildNotification(this, playingProgram, state));
        } else if ("-1000".equals(tag) && state == 1) {
            stopForeground(true);
            notificationShowing = false;
        }

        // An exit request overrides the branches above and always removes the notification.
        if (isExit) {
            stopForeground(true);
            notificationShowing = false;
        }

        // unregister the media button receiver once no notification is shown
        AudioManager audioManager = (AudioManager) AppContext.getAppContext()
                .getSystemService(Context.AUDIO_SERVICE);
        // Once no notification is up, the media button receiver is unregistered. A fresh
        // ComponentName works here because components compare by package and class name.
        if (!notificationShowing) {
            audioManager.unregisterMediaButtonEventReceiver(new ComponentName(AppContext.getAppContext()
                    .getPackageName(), PlayerStateReceiver.MediaButtonEventReceiver.class.getName()));
        }

        playState = state;
    }

    @Override
    public final void onProgramChanged(PlayingProgramData current, boolean isCacheComplete) {
        playingProgram = current;

        // refresh the notification while notification show
        try {
            // The notification is rebuilt only when isCacheComplete is true, using the engine's
            // current state; any failure is logged and swallowed.
            if (isCacheComplete) {
                startForeground(19081, NotificationUtils.buildNotification(this,
                        playingProgram, playerHelper.getPlayerState()));
            }
        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    @Override
    public final void onStateChanged(String tag, int code) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.info("onBind~~~ threadID:%s", Thread.currentThread());

        // Clients reach the engine through its binder. playerHelper is never null here, because
        // the framework runs onCreate before onBind.
        return playerHelper.asBinder();
    }

    private PlayingProgramData playingProgram;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("create MediaPlayerService Service");

        playerHelper = new AudioPlayer(this);

        stateReceiver = new ScreenStateReceiver();
        // Screen on, screen off and user-present broadcasts go to ScreenStateReceiver. Screen on
        // and off can only be received through a runtime registration like this one, which
        // onDestroy undoes.
        IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("android.intent.action.USER_PRESENT");
        registerReceiver(stateReceiver, screenFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown order: unregister the player's receiver, stop the engine, release and null the
        // clip's MediaPlayer, abandon audio focus, stop phone-state listening, then drop the
        // notification.
        AudioPlayer player = this.playerHelper;
        AppContext.getAppContext().unregisterReceiver(player.noisyReceiver);
        player.releasePlayer();
        if (player.mediaPlayer != null) {
            player.mediaPlayer.release();
            player.mediaPlayer = null;
        }
        int abandonAudioFocus = ((AudioManager) AppContext.getAppContext()
                .getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(player);
        // abandonAudioFocus returns 1 (AUDIOFOCUS_REQUEST_GRANTED) on success; any other result is
        // only logged.
        if (abandonAudioFocus != 1) {
            Logger.error("AudioManager abandonAudioFocus fail,result is %d", abandonAudioFocus);
        }
        ((TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE))
                .listen(player.phoneListener, PhoneStateListener.LISTEN_NONE);

        stopForeground(true);

        unregisterReceiver(stateReceiver);

        // Killing the app's own process after cleanup also takes down every other component
        // running in it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.error("MediaPlayerService.onLowMemory] ...");
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Logger.info("onStart~~~threadID:%s", Thread.currentThread());
        super.onStart(intent, startId);
        try {
            // Each start replays the engine's current state through onProgress so the notification
            // matches it. Without a tag, the "-1000" placeholder and position 0 are used.
            if (playerHelper.getTag() != null) {
                onProgress(playerHelper.getTag(), playerHelper.getPlayerState(), playerHelper.getPosition(), false);
            } else {
                onProgress("-1000", playerHelper.getPlayerState(), 0L, false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.info("onUnBind~~~ threadID:%s", Thread.currentThread());

        return super.onUnbind(intent);
    }
}
