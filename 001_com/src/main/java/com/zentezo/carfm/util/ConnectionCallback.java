/*
 * Receives the connected HttpURLConnection inside NetUtils.connectAndHandle, which disconnects it
 * once this returns or throws.
 */
package com.zentezo.carfm.util;

import java.net.HttpURLConnection;

public abstract interface ConnectionCallback {
    public abstract void onConnection(HttpURLConnection httpURLConnection) throws Exception;
}
