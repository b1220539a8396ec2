/*
 * Adapts a NetworkScene to the request object the core service's session client takes. The service
 * reads the op code, encoded body, timestamp and key through the getters, and calls reply when the
 * answer arrives. reply turns the raw outcome into an errType and errCode pair and stores it in
 * the fields. It then queues this object on the storage executor, whose run hands the stored
 * values to the Scene.
 */
package com.zentezo.carfm.network;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.ipc.AppService;
import com.zentezo.carfm.network.ipc.AutoAuthCallback;
import com.zentezo.carfm.network.ipc.RequestResponseStub;

/**
 * One request as the core service sees it (IReqResp): the op code and body to send, and reply()
 * for the answer. The body is written when the request is made. A reply is read with the
 * request's codec; an rcode other than 0 turns errType 0 into 4 with the rcode as errCode. The
 * scene hears of it on the storage thread.
 */
final class SceneRequest extends RequestResponseStub implements Runnable {

    private final NetworkScene request;
    private final Scene scene;
    private final byte[] data;
    private final long timestamp;
    private String key;
    private int errType;
    private int errCode;
    private String errMsg;

    SceneRequest(NetworkScene request, Scene scene) {
        this.request = request;
        this.scene = scene;
        // The body is encoded once, at construction, so packet fields changed afterwards are not
        // sent.
        this.data = request.getPacket().encodeBody();
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final int getCode() {
        return request.getType();
    }

    @Override
    public final byte[] getData() {
        return data;
    }

    @Override
    public final String getErrorMessage() {
        return errMsg;
    }

    @Override
    public final String getLabel() {
        return key;
    }

    @Override
    public final int getStatus() {
        // Reads as 0 until reply sets it.
        return errType;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public final void reply(int errType, int errCode, int cmd, String errMsg, byte[] body) {
        if (errType == 0) {
            // Parsing fills the codec, and the scene later reads the parsed reply from
            // request.getCodec(). For example, errType 0 with an rcode of 7 becomes errType 4 and
            // errCode 7.
            int rcode = request.getCodec().parse(body);
            if (rcode != 0) {
                errType = 4;
                errCode = rcode;
            }
        }
        Logger.debug("reply op=%d errType=%d errCode=%d", cmd, errType, errCode);
        // The fields are written before execute, so run on the storage thread sees the final
        // values.
        this.errType = errType;
        this.errCode = errCode;
        this.errMsg = errMsg;
        LizhiFMCore.instance.storage.execute(this);
    }

    @Override
    public final void run() {
        scene.onResponse(errType, errCode, errMsg, request);
    }

    @Override
    public final int sendRequest(byte[] data) {
        return 0;
    }

    @Override
    public final void setAutoAuthCallback(AppService session, AutoAuthCallback callback, int type, int code) {
    }

    @Override
    public final void setKey(String key) {
        this.key = key;
    }
}
