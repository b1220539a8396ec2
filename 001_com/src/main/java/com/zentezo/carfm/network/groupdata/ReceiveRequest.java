/*
 * Runs one sync round as a BaseScene that is also its own Scene callback. send either schedules a
 * pushed reply on the storage thread's looper or sends a SyncSceneRequest tagged with the reason.
 * On a good reply that carries a message, onResponse opens a database transaction and starts a
 * SceneMessageHandler, whose processing ends in onSyncListProcessed.
 */
package com.zentezo.carfm.network.groupdata;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.Scene;
import com.zentezo.carfm.network.packet.SyncScenePacket;
import com.zentezo.carfm.network.request.SyncSceneRequest;
import com.zentezo.carfm.network.response.SyncSceneResponse;
import com.zentezo.carfm.proto.PendingMessage;
import com.zentezo.carfm.util.Md5Utils;
import com.zentezo.carfm.util.database.AccountStorage;

/**
 * The sync scene (op 128). It asks the server for what changed since the stored sync key, or
 * takes a reply the server pushed (129). The reply's wraps are applied on the storage thread in
 * one transaction (SceneMessageHandler, SyncListProcessor); then the new sync key is stored under
 * account key 13, hex encoded as SyncScenePacket reads it.
 */
public final class ReceiveRequest extends BaseScene implements Scene {

    public SyncSceneRequest request;
    /**
     * The ticket from beginTransaction, or 0 when no transaction is open. onSyncListProcessed
     * commits only when it is nonzero, then sets it back to 0.
     */
    int transactionTicket;
    private int reason;
    /**
     * Set only by the pushed-reply constructor; send checks it to skip the network.
     */
    private SyncSceneResponse pushed;

    /** reason: 1 when asked to look for news, 2 after a selector push. */
    public ReceiveRequest(int reason) {
        this.request = new SyncSceneRequest();
        this.reason = reason;
    }

    /**
     * reason stays 0 here, which does not matter: send takes the pushed path and never writes
     * reason into a packet.
     */
    public ReceiveRequest(SyncSceneResponse response) {
        this.request = new SyncSceneRequest(response);
        this.pushed = response;
    }

    @Override
    public final int send() {
        if (pushed != null) {
            // A pushed reply is applied as if it had just arrived for this scene.
            new DelayedRunner(LizhiFMCore.instance.storage.workerThread.getLooper(),
                    new SyncResponseCallback(this, pushed), false).start(0);
            return 0;
        }
        SyncScenePacket packet = (SyncScenePacket) request.getPacket();
        // Must be set before send, because SceneRequest encodes the body when it is built.
        packet.sceneId = reason;
        return send(request, this);
    }

    @Override
    public final void onResponse(int errType, int errCode, String errMsg, NetworkScene response) {
        PendingMessage message = ((SyncSceneResponse) request.getCodec()).message;
        Logger.debug("sync end errType=%d errCode=%d", errType, errCode);
        // A failure, or a reply without a message, ends the scene at once with the same error
        // values and opens no transaction.
        if (errType != 0 || message == null) {
            listener.onResponse(errType, errCode, errMsg, this);
            return;
        }
        transactionTicket = LizhiFMCore.getAccountStorage().db.beginTransaction();
        SceneMessageHandler handler = new SceneMessageHandler(this);
        handler.pendingPacket = message;
        handler.handler.start(0);
    }

    /** All wraps are applied: the new sync key is kept and the transaction committed. */
    final void onSyncListProcessed(PendingMessage message) {
        AccountStorage account = LizhiFMCore.getAccountStorage().accountStorage;
        // The key is stored only when the reply has one and an account is logged in. An empty key
        // leaves the stored key as it was.
        if (message != null && !message.syncKey.isEmpty() && account.isLoggedIn()) {
            account.put(13, Md5Utils.bytesToHex(message.syncKey.toByteArray()));
        }
        if (transactionTicket != 0) {
            LizhiFMCore.getAccountStorage().db.setTransactionSuccessful(transactionTicket);
            LizhiFMCore.getAccountStorage().db.endTransaction(transactionTicket);
            transactionTicket = 0;
        }
        // Reported as success whether or not a key was stored.
        listener.onResponse(0, 0, null, this);
    }

    @Override
    public final int getCommand() {
        return 128;
    }
}
