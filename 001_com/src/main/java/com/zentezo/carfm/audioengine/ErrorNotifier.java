/*
 * Turns an engine error code into a message, delivers it, and then passes the code to every
 * non-null PlayerController listener. Code 4 shows no message and plays the next item instead.
 * Codes other than 1, 2, 4, 5 and 6 only reach the listeners.
 */
package com.zentezo.carfm.audioengine;

import android.content.Context;

import com.bosch.myspin.serversdk.e_2;
import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.activities.AppLifecycle;
import com.zentezo.carfm.activities.ShowAlertDialogActivity;
import com.zentezo.carfm.audioengine.playlist.PlayListManager;
import com.zentezo.carfm.util.StringUtils;
import com.zentezo.carfm.R;

import java.util.List;

final class ErrorNotifier implements Runnable {
    final PlayerController controller;
    final int errorCode;
    final String tag;

    ErrorNotifier(PlayerController controller, String tag, int errorCode) {
        this.controller = controller;
        this.errorCode = errorCode;
        this.tag = tag;
    }

    @Override
    public final void run() {
        Context ctx = AppContext.getAppContext();
        String msg = "";
        switch (this.errorCode) {
            case 1:
                msg = ctx.getString(R.string.fmradio_player_err_disk);
                break;
            case 2:
                msg = ctx.getString(R.string.network_player_fail);
                break;
            case 4:
                PlayListManager.playNext(true);
                break;
            case 5:
                msg = ctx.getString(R.string.fmradio_player_err_io_redirect);
                break;
            case 6:
                msg = ctx.getString(R.string.fmradio_player_err_disk_create_file_faile);
                break;
            default:
                break;
        }
        // While AppLifecycle reports stopped, the message is posted on the event bus if
        // e_2.a().b() returns true, and otherwise shown through ShowAlertDialogActivity. When not
        // stopped, it is committed to preferences under show_player_err_msg.
        if (!StringUtils.isEmpty(msg)) {
            if (AppLifecycle.getInstance().stopped) {
                boolean conSDKConnection = e_2.a().b();
                if (conSDKConnection) {
                    LizhiFMCore.instance.eventBus.postNotification("showPlayerErrMsg", msg);
                } else {
                    ctx.startActivity(ShowAlertDialogActivity.createIntent(ctx, ctx.getString(R.string.tips), msg, ctx.getString(R.string.continue_play), ctx.getString(R.string.try_again_later)));
                }
            } else {
                AppContext.getPreferences().edit().putString("show_player_err_msg", msg).commit();
            }
        }
        if (this.controller.listeners != null && this.controller.listeners.size() > 0) {
            for (PlayerListener l : (List<PlayerListener>) this.controller.listeners) {
                if (l != null) {
                    l.onError(this.tag, this.errorCode);
                }
            }
        }
    }
}
