/*
 * Receives the HttpResponse inside NetUtils.executeHttpGet, which closes its client once this
 * returns or throws.
 */
package com.zentezo.carfm.util;

import org.apache.http.HttpResponse;

public abstract interface ResponseCallback {
    public abstract void onResponse(HttpResponse response) throws Exception;

}
