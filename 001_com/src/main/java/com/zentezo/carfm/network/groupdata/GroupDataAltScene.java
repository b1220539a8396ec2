/*
 * Sends an empty request under command 10 and hands any reply straight to the listener with this
 * scene as its source; nothing in the reply is read or stored.
 */
package com.zentezo.carfm.network.groupdata;

import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.Scene;
import com.zentezo.carfm.network.request.EmptyRequest;

public final class GroupDataAltScene extends BaseScene implements Scene {

    public EmptyRequest request = new EmptyRequest();

    @Override
    public final int send() {
        return send(request, this);
    }

    @Override
    public final void onResponse(int errType, int errCode, String errMsg, NetworkScene packet) {
        listener.onResponse(errType, errCode, errMsg, this);
    }

    @Override
    public final int getCommand() {
        return 10;
    }
}
