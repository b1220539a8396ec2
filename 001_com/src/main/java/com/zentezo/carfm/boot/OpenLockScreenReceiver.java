/*
 * Opens LockScreenActivity when its broadcast arrives, subject to the player-state check below; in
 * other states the broadcast has no effect.
 */
package com.zentezo.carfm.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.activities.LockScreenActivity;

public class OpenLockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Sent by ScreenStateReceiver when the screen goes off; the lock screen opens only while
        // the player is in state 3, 2 or 0.
        int audioState = LizhiFMCore.instance.audioPlayer.getState();
        if (audioState == 3
                || audioState == 2
                || audioState == 0) {
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            context.startActivity(new Intent(context, LockScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

}
