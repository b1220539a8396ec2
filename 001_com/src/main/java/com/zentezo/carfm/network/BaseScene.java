/*
 * Base for the scenes the ListenerRegistry runs. A subclass builds a NetworkScene and passes it to
 * the protected send, along with the Scene that should hear the outcome. That Scene callback then
 * ends the scene through listener.onResponse.
 */
package com.zentezo.carfm.network;

import android.os.RemoteException;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.packet.BasePacket;
import com.zentezo.carfm.proto.AppInfo;

/**
 * A unit of work the ListenerRegistry runs: send() starts it, and it ends by calling
 * listener.onResponse once. Requests go through the core service; their outcome comes back to the
 * given Scene on the storage thread.
 */
public abstract class BaseScene {

    /** Set by the ListenerRegistry before send(). */
    public ResponseListener listener;

    public Result result;

    /** Returns 0 or more when started, below 0 when it could not start. */
    public abstract int send();

    public abstract int getCommand();

    /** Whether the scene needs the core service; those that do wait until it is bound. */
    protected boolean isAsync() {
        return true;
    }

    /**
     * Returns -1 when no service is bound or the binder call throws; otherwise it returns what
     * submitTask returns. The device id and channel are written into the packet before
     * SceneRequest's constructor encodes the body, so they are part of what is sent.
     */
    protected final int send(NetworkScene request, Scene scene) {
        AccountService service = LizhiFMCore.instance.networkManager.service;
        if (service == null) {
            return -1;
        }
        BasePacket packet = request.getPacket();
        packet.deviceId = LizhiFMCore.getUniqueId();
        packet.channel = AppInfo.channelId;
        try {
            return service.getSessionClient().submitTask(new SceneRequest(request, scene));
        } catch (RemoteException e) {
            Logger.exception(e);
            return -1;
        }
    }
}
