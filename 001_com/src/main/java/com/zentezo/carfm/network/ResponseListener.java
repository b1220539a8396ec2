/*
 * Implemented by ListenerRegistry and by the listeners it notifies for each command.
 */
package com.zentezo.carfm.network;

/**
 * Told when a scene has ended, with the same error values as Scene.onResponse.
 */
public interface ResponseListener {
    void onResponse(int errType, int errCode, String errMsg, BaseScene scene);
}
