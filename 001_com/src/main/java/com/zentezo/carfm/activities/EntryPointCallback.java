package com.zentezo.carfm.activities;

import com.zentezo.carfm.network.NetworkCallback;
import com.zentezo.carfm.network.NetworkResult;

/**
 * Bound to an EntryPointActivity. onResponse does not act on the result.
 */
final class EntryPointCallback implements NetworkCallback {
    final EntryPointActivity activity;

    EntryPointCallback(EntryPointActivity entrypointactivity) {
        activity = entrypointactivity;
    }

    @Override
    public final void onResponse(NetworkResult result) {
    }
}
