/*
 * Runnable that broadcasts a fixed intent through the given service; any exception from sending is
 * logged instead of propagating to whatever thread runs it.
 */
package com.zentezo.carfm.boot;

import android.content.Intent;

import com.zentezo.carfm.device.Logger;

final class BroadcastSender implements Runnable {

    final CoreService service;
    final Intent intent;

    BroadcastSender(CoreService service, Intent intent) {
        this.service = service;
        this.intent = intent;
    }

    @Override
    public final void run() {
        try {
            service.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.error(e, "onNotify hasDestroyed");
        }
    }
}
