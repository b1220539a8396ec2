package com.zentezo.carfm.boot;

import com.zentezo.carfm.network.Result;
import com.zentezo.carfm.network.ResultCallback;

final class NotifyCallback implements ResultCallback {

    final NotifyReceiver.NotifyService service;

    NotifyCallback(NotifyReceiver.NotifyService service) {
        this.service = service;
    }

    @Override
    public final void onResult(Result result) {
        // Leaves all handling to the result's own process method.
        result.process();
    }
}
