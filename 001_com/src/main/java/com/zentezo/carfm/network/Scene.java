/*
 * Implemented by scenes such as ReceiveRequest; SceneRequest.run calls it on the storage thread.
 */
package com.zentezo.carfm.network;

/**
 * Gets the outcome of a request a scene sent. errType 0 is a reply with rcode 0, 4 a reply with
 * another rcode (errCode), anything else a failure to get a reply.
 */
public interface Scene {
    void onResponse(int errType, int errCode, String errMsg, NetworkScene request);
}
