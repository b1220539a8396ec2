/*
 * Sends a page request under command 56 and passes the outcome to the scene listener. The
 * constructor sets the page id and index; send copies them into the request packet and hands the
 * request to the inherited send; onResponse logs the result and forwards the error values
 * unchanged.
 */
package com.zentezo.carfm.network.groupdata;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.Scene;
import com.zentezo.carfm.network.packet.TimedPacket;
import com.zentezo.carfm.network.request.TimedRequest;
import com.zentezo.carfm.network.response.TimedResponse;
import com.zentezo.carfm.proto.SceneResponse;

public final class PageScene extends BaseScene implements Scene {

    public TimedRequest request;
    private long pageId;
    private int pageIndex;


    public PageScene(long pageId) {
        request = new TimedRequest();
        this.pageId = pageId;
        // Nothing in this class changes the index afterwards, so every send carries sequence 0.
        pageIndex = 0;
    }

    @Override
    public final int send() {
        TimedPacket packet = (TimedPacket) request.getPacket();
        packet.timestamp = pageId;
        packet.sequence = pageIndex;

        return send(request, this);

    }


    @Override
    public final void onResponse(int errType, int errCode, String errMsg, NetworkScene response) {
        Logger.info("ITPageScene onResponse: errType = %s, errCode = %s, errMsg = %s, packet = %s",
            errType, errCode, errMsg, response);

        // The response message is read only on success with a non-null response; the listener
        // below is called in every case.
        if (errType == 0 && response != null) {
            SceneResponse sceneresponse = ((TimedResponse) request.getCodec()).message;
            if (sceneresponse != null && (sceneresponse.flags & 1) == 1) {
                int code = sceneresponse.code;
            }
        }
        listener.onResponse(errType, errCode, errMsg, this);

    }


    @Override
    public final int getCommand() {
        return 56;
    }

}
