/*
 * LocalProxy completion hook that hands each finished network Result to its own process method
 * without inspecting it.
 */
package com.zentezo.carfm.boot;

import com.zentezo.carfm.network.LocalProxy;
import com.zentezo.carfm.network.Result;

final class NotifyCallback implements LocalProxy {

    final NotifyReceiver.NotifyService service;

    NotifyCallback(NotifyReceiver.NotifyService service) {
        this.service = service;
    }

    @Override
    public final void onComplete(Result result) {
        result.process();
    }
}
