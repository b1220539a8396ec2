/*
 * Runs a LocalProxy as a scene with no network round trip: send records a start time and queues a
 * StartRunnable on the storage executor, which calls back into onResponse with success values.
 * onResponse passes the result field to the proxy's onComplete when a proxy is set, then reports
 * success to the listener.
 */
package com.zentezo.carfm.network.groupdata;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.LocalProxy;
import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.Scene;

public final class LocalProxyScene extends BaseScene implements Scene {
    @Override
    protected final boolean isAsync() {
        return false;
    }


    public LocalProxyScene(LocalProxy localProxy) {
        this(localProxy, (byte) 0);
    }

    private LocalProxyScene(LocalProxy localProxy, byte unused) {
        callback = localProxy;
        tag = null;
    }


    @Override
    public final int send() {
        // Kept so onResponse can log how long the queued run took.
        startTime = DeviceUtils.elapsedRealtime();
        LizhiFMCore.instance.storage.execute(new StartRunnable(this));
        // Returns 0 at once; completion arrives later through onResponse.
        return 0;

    }

    @Override
    public final void onResponse(int errType, int errCode, String errMsg, NetworkScene response) {
        if (callback != null) {
            Logger.debug("local proxy [%s] end, cost=%d",
                tag, Long.valueOf(DeviceUtils.elapsedSince(startTime)));
            callback.onComplete(result);
        }
        listener.onResponse(0, 0, null, this);
    }

    @Override
    public final int getCommand() {
        return -1;
    }

    private LocalProxy callback;
    private String tag;
    private long startTime;
}
