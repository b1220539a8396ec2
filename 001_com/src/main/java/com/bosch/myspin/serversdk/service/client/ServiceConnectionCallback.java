/*
 * Maps service connection events onto the ClientHost. On connect it stores the wrapped binder and,
 * when an activity is set, reports the service ready; on disconnect it clears the binder,
 * uninitializes, unbinds if still bound, and stops the overlay.
 */
package com.bosch.myspin.serversdk.service.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bosch.myspin.serversdk.service.ServiceBinder;

/**
 * Connection callback for the bound service.
 */
final class ServiceConnectionCallback implements ServiceConnection {

    /** Parent host to notify about connectivity changes. */
    final ClientHost host;

    /**
     * Standard constructor.
     * @param clientHost parent host
     */
    ServiceConnectionCallback(ClientHost clientHost) {
        host = clientHost;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        host.serviceBinder = ServiceBinder.fromBinder(service);
        // Without an activity the binder is only stored.
        if (host.activity != null) {
            host.onServiceReady();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        host.serviceBinder = null;
        host.uninitialize();
        if (host.bound) {
            host.context.unbindService(this);
            host.onServiceUnbound();
        }
        host.stopOverlay();
    }
}
