/*
 * Turns each connectivity broadcast into one boolean for an EnableCallback. The value is read from
 * the active network when the broadcast arrives, not from the intent's extras.
 */
package com.zentezo.carfm.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zentezo.carfm.network.ipc.EnableCallback;

/**
 * Tells its callback whether a network is connected whenever connectivity changes.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    private final EnableCallback callback;

    public ConnectivityReceiver(EnableCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null and counts as disconnected; any state other than CONNECTED,
        // such as CONNECTING, also counts as disconnected.
        boolean connected = info != null && info.getState() == NetworkInfo.State.CONNECTED;
        Logger.debug("connectivity changed, connected=%s", connected);
        // Called on every broadcast, even when the state did not change, so the callback may see
        // the same value twice.
        callback.setEnabled(connected);
    }
}
