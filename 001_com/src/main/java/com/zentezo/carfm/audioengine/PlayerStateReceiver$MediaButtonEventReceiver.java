package com.zentezo.carfm.audioengine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.boot.CoreServiceHelper;
import com.zentezo.carfm.device.Logger;

/**
 * Handles headset and media key broadcasts.
 */
public class PlayerStateReceiver$MediaButtonEventReceiver extends BroadcastReceiver {
    /**
     * Release time of the last headset-hook press that was neither a double nor a long press. The
     * next press is measured against it.
     */
    private static long lastUpTime = 0;

    /**
     * Static and shared, so a second press can cancel the toggle that the first press queued.
     */
    private static Runnable pendingPlayPause = new PausedRunnable();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("[MediaButtonEventReceiver] action = " + intent.getAction());

        // After a full exit, buttons are ignored entirely and the broadcast is not aborted.
        if (CoreServiceHelper.isFullyExit()) {
            return;
        }

        // Aborting happens before the action check, so this receiver consumes any ordered
        // broadcast that reaches it.
        if (isOrderedBroadcast()) {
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

        // Only key releases act, so each press is handled once.
        if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
            return;
        } else {
            final int keycode = event.getKeyCode();
            final long time = event.getEventTime();

            Logger.error("[MediaButtonEventReceiver] keyCode = " + keycode + ", up_time = " + time + ", down_time = "
                    + event.getDownTime() + ", last_up_time = " + lastUpTime);

            if (keycode == KeyEvent.KEYCODE_HEADSETHOOK) {
                // Example: with a last release at 10,000 ms and this one at 10,300 ms, 300 < 500
                // counts as a double press. lastUpTime is not updated on this path.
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
                // Only a plain short press gets here and records its release time.
                lastUpTime = event.getEventTime();
            }

            final int playState = LizhiFMCore.instance.audioPlayer.getPlayerState();
            // States 3, 2 and 0 count as playing.
            boolean isPlaying = (playState == 3
                    || playState == 2
                    || playState == 0);
            switch (keycode) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    Logger.error("[MediaButtonEventReceiver] play or pause on keycode headsethook...");
                    // toggle playback only if no second press follows
                    LizhiFMApplication.mainHandler.removeCallbacks(pendingPlayPause);
                    // The 500 ms delay equals the double-press window, so the toggle fires only if
                    // no second press arrives in time.
                    LizhiFMApplication.mainHandler.postDelayed(pendingPlayPause, 500L);
                    break;

                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // pause() acts as the toggle. MEDIA_PLAY and MEDIA_PAUSE below call it only
                    // when the state needs to flip.
                    LizhiFMCore.instance.audioPlayer.pause();
                    break;

                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    PlayListManager.playNext(true);
                    break;

                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    PlayListManager.playNext(false);
                    break;

                case KeyEvent.KEYCODE_MEDIA_STOP:
                    // Stop only clears autoplay. Current playback is not paused here.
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
