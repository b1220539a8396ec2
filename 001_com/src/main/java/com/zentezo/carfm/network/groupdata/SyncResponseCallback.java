/*
 * Task that wraps a sync response in a new SyncSceneRequest, stores it on the scene, and feeds it
 * to the scene's onResponse as a success, with error type and code zero and an empty message;
 * execute always returns false.
 */
package com.zentezo.carfm.network.groupdata;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.Task;
import com.zentezo.carfm.network.request.SyncSceneRequest;
import com.zentezo.carfm.network.response.SyncSceneResponse;

final class SyncResponseCallback implements Task {
    final ReceiveRequest scene;
    final SyncSceneResponse response;

    SyncResponseCallback(ReceiveRequest scene, SyncSceneResponse response) {
        this.scene = scene;
        this.response = response;
    }

    @Override
    public final boolean execute() {
        scene.request = new SyncSceneRequest(response);
        Logger.debug("jdoe reqresp sync = %s", scene.request);
        scene.onResponse(0, 0, "", scene.request);
        return false;
    }
}
