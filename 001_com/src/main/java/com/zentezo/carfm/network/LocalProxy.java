/*
 * Lets a LocalProxyScene hand over its Result.
 */
package com.zentezo.carfm.network;

/**
 * Called on the storage thread when a LocalProxyScene comes to its turn.
 */
public interface LocalProxy {
    void onComplete(Result result);
}
