/*
 * Holds the entry activity and implements onComplete, which takes no action on the Result it
 * receives.
 */
package com.zentezo.carfm.activities;

import com.zentezo.carfm.network.LocalProxy;
import com.zentezo.carfm.network.Result;

final class EntryPointCallback implements LocalProxy {
    final EntryPointActivity activity;

    EntryPointCallback(EntryPointActivity entrypointactivity) {
        activity = entrypointactivity;
    }

    @Override
    public final void onComplete(Result result) {
    }
}
