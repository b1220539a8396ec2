/*
 * Holds the state for one ReceiveRequest: a DelayedRunner on the storage worker thread's looper
 * that runs a SyncListProcessor bound to this holder, plus started and ready flags and a pending
 * message, starting not started but ready.
 */
package com.zentezo.carfm.network.groupdata;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.proto.PendingMessage;

final class SceneMessageHandler {
    final ReceiveRequest scene;

    DelayedRunner handler;

    boolean started;

    boolean ready;

    PendingMessage pendingPacket;

    public SceneMessageHandler(ReceiveRequest scene) {
        this.scene = scene;
        this.handler = new DelayedRunner(LizhiFMCore.instance.storage.workerThread.getLooper(), new SyncListProcessor(this), true);
        this.started = false;
        this.ready = true;
    }
}
