/*
 * Stops the shared audio player when a broadcast arrives, then shows a system-level dialog saying
 * playback was halted. A broadcast with no action always qualifies. The timeout action qualifies
 * only inside the early-morning window, and any other action does nothing. createStopIntent builds
 * the PendingIntent that delivers these broadcasts back to this receiver.
 */
package com.zentezo.carfm.boot;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.WindowManager.LayoutParams;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.R;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.dialog.DialogFactory;

import java.util.Calendar;

public class AutoStopPlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.error("[AutoStopPlayerReceiver] intent.action = " + intent.getAction());

        boolean needStop = false;

        int audioState = LizhiFMCore.instance.audioPlayer.getState();
        // 超时停止只在凌晨0点到6点之间生效
        boolean marning = "com.zentezo.carfm.ACTION.stop_player_because_timeout".equals(intent.getAction());
        // Both ends of the hour range are included, so 06:59 (hour 6) still qualifies and 07:00
        // does not. From here on the flag means "timeout action and inside the window".
        if (marning) {
            final Calendar calendar = Calendar.getInstance();
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            marning = hourOfDay >= 0 && hourOfDay <= 6;
        }

        if (intent.getAction() == null || marning) {
            // The player is stopped only in states 3, 2 or 0; in any other state no dialog
            // follows.
            if (audioState == 3
                    || audioState == 2
                    || audioState == 0) {
                LizhiFMCore.instance.audioPlayer.stop(true);
                needStop = true;
            }

            // The dialog appears only if the player was actually stopped. A receiver context has
            // no activity window, so the window type is switched to an overlay type:
            // TYPE_APPLICATION_OVERLAY from Android O on, TYPE_SYSTEM_ALERT before that.
            if (needStop) {
                Dialog dialog = DialogFactory.createDialog(context,
                        context.getString(R.string.aard_dialog_title_info),
                        context.getString(R.string.driver_safe_stop_music_msg),
                        context.getString(R.string.ok_i_know), null,
                        context.getString(R.string.not_now),
                        new PlayerStateCheck(this));
                dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_SYSTEM_ALERT);
                dialog.show();
            }
        }
    }

    public static PendingIntent createStopIntent(Context context, String action) {
        PendingIntent intent = null;
        Intent stopIntent = new Intent(context, AutoStopPlayerReceiver.class).setAction(action);
        // Request code and component are fixed, so these PendingIntents differ only by action.
        // FLAG_UPDATE_CURRENT makes a repeat call with the same action return the existing one,
        // and FLAG_IMMUTABLE keeps holders from altering the intent.
        intent = PendingIntent.getBroadcast(context, 0 /* no requestCode */, stopIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return intent;
    }
}
