/*
 * Broadcasts a fixed notify request straight to NotifyReceiver: option type 2, uin 0, response
 * type 128, with a null response buffer and a null skey.
 */
package com.zentezo.carfm.boot;

import android.content.Intent;

import com.zentezo.carfm.AppContext;

final class NotifyBroadcastTask implements Runnable {

    @Override
    public final void run() {
        Intent intent = new Intent(AppContext.getAppContext(), NotifyReceiver.class);
        intent.putExtra("notify_option_type", 2);
        intent.putExtra("notify_uin", 0);
        intent.putExtra("notify_respType", 128);
        intent.putExtra("notify_respBuf", (byte[]) null);
        intent.putExtra("notify_skey", (String) null);
        AppContext.getAppContext().sendBroadcast(intent);
    }
}
