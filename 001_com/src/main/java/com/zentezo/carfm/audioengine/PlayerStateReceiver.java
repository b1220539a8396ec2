/*
 * Groups three playback control entry points as nested components: a receiver for headset and
 * media keys, a receiver for the notification's buttons, and a service that saves the listening
 * position. Each of them acts on the shared LizhiFMCore audio player and on PlayListManager
 * instead of holding playback state itself. The only state kept here is the media key receiver's
 * static timing for headset-hook presses.
 */
package com.zentezo.carfm.audioengine;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.AppLifecycle;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.boot.CoreServiceHelper;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Program;
import java.util.Iterator;

/**
 * Holds the related receivers and service as nested classes.
 */
public final class PlayerStateReceiver {

    /**
     * Handles headset and media key broadcasts.
     */
    public static class MediaButtonEventReceiver extends BroadcastReceiver {
        /**
         * Event time of the last single headset-hook release. It is static so it lasts across
         * broadcasts, each of which may reach a new receiver instance.
         */
        private static long lastUpTime = 0;

        /**
         * The delayed play/pause action. Removing it from the main handler cancels it if it has
         * not yet run.
         */
        private static Runnable pendingPlayPause = new PausedRunnable();

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.error("[MediaButtonEventReceiver] action = " + intent.getAction());

            // After a full exit the broadcast is left unconsumed and ignored.
            if (CoreServiceHelper.isFullyExit()) {
                return;
            }

            if (isOrderedBroadcast()) {
                // Consuming an ordered media key broadcast keeps lower-priority receivers from
                // also acting on it.
                abortBroadcast();
            }

            if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
                return;
            }

            // ignore media keys while a call is in progress
            TelephonyManager tm = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                return;
            }

            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            // Only key releases act, so each physical press counts once; presses and broadcasts
            // without a key event are ignored.
            if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                return;
            } else {
                final int keycode = event.getKeyCode();
                final long time = event.getEventTime();

                Logger.error("[MediaButtonEventReceiver] keyCode = " + keycode + ", up_time = " + time + ", down_time = "
                        + event.getDownTime() + ", last_up_time = " + lastUpTime);

                // A release less than 500 ms after the last recorded release cancels the pending
                // toggle and skips forward. A press held 500 ms or more skips back. Any other
                // release is recorded and schedules a toggle. For example, releases at 10,000 and
                // 10,300 ms give next, while a press held from 20,000 to 20,700 ms gives previous.
                if (keycode == KeyEvent.KEYCODE_HEADSETHOOK) {
                    if (event.getEventTime() - lastUpTime < 500L) {
                        // second press shortly after the previous one: skip forward
                        LizhiFMApplication.mainHandler.removeCallbacks(pendingPlayPause);
                        PlayListManager.playNext(true);
                        return;
                    } else if (event.getEventTime() - event.getDownTime() >= 500L) {
                        // long press: skip back
                        PlayListManager.playNext(false);
                        return;
                    }
                    lastUpTime = event.getEventTime();
                }

                final int playState = LizhiFMCore.instance.audioPlayer.getState();
                // States 3, 2 and 0 count as playing for the explicit play and pause keys.
                boolean isPlaying = (playState == 3
                        || playState == 2
                        || playState == 0);
                switch (keycode) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        Logger.error("[MediaButtonEventReceiver] play or pause on keycode headsethook...");
                        // toggle playback only if no second press follows
                        LizhiFMApplication.mainHandler.removeCallbacks(pendingPlayPause);
                        // The pending runnable fires only if no second release arrives within 500
                        // ms to cancel it.
                        LizhiFMApplication.mainHandler.postDelayed(pendingPlayPause, 500L);
                        break;

                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // The play/pause key calls pause() unconditionally; PLAY and PAUSE below
                        // call the same method only when isPlaying says the state must change.
                        LizhiFMCore.instance.audioPlayer.pause();
                        break;

                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        PlayListManager.playNext(true);
                        break;

                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        PlayListManager.playNext(false);
                        break;

                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        // Stop turns off auto-play only; it makes no pause call here.
                        LizhiFMCore.instance.audioPlayer.setAutoPlay(false);
                        break;

                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        if (!isPlaying) {
                            LizhiFMCore.instance.audioPlayer.pause();
                        }

                        break;

                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if (isPlaying) {
                            LizhiFMCore.instance.audioPlayer.pause();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public static class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs each extra key with its value read as an int.
            Bundle bundle = intent.getExtras();
            Iterator<String> iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String item = iterator.next();
                Logger.error("[NotificationReceiver] key = %s, value =%d", item, bundle.getInt(item));
            }

            // The id extra holds the tapped button's view id; a missing extra reads as 0 and does
            // nothing.
            int source = intent.getIntExtra("id", 0);
            if (source > 0) {
                switch (source) {
                    case R.id.noti_btn_close:
                        if (LizhiFMCore.instance.audioPlayer != null) {
                            int state = LizhiFMCore.instance.audioPlayer.getState();
                            // Close pauses first when in a playing state (3, 2 or 0), then exits
                            // the app.
                            if (state == 3 || state == 2
                                    || state == 0) {
                                LizhiFMCore.instance.audioPlayer.pause();
                            }
                        }

                        AppLifecycle.exitApp(context);
                        break;

                    case R.id.noti_btn_play:
                        if (LizhiFMCore.instance.audioPlayer != null) {
                            LizhiFMCore.instance.audioPlayer.pause();
                        }
                        break;

                    // Forward and rewind move to the next and the previous program.
                    case R.id.noti_btn_fwd:
                        PlayListManager.playNext(true);
                        break;

                    case R.id.noti_btn_rwd:
                        PlayListManager.playNext(false);
                        break;
                }
            }
        }

    }

    /**
     * Started-only service: onBind returns null, and START_NOT_STICKY means the system does not
     * restart it after killing it.
     */
    public static class PlayerOptionService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {

            // Op 1 saves the player's position under the current program's id in the play record
            // store; any other op, including a missing extra read as 0, does nothing.
            int op = intent.getIntExtra("op", 0);

            switch (op) {
                case 1:
                    int pos = LizhiFMCore.instance.audioPlayer.getPosition();
                    Program p = PlayListManager.getPlayQueue().getCurrentProgram();
                    if (p != null) {
                        LizhiFMCore.getAccountStorage().playRecordDao.updatePosition(String.valueOf(p.id), pos);
                    }
                    break;

                default:
                    break;
            }

            return Service.START_NOT_STICKY;
        }

    }
}
