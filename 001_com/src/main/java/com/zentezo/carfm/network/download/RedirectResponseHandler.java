/*
 * The callback for the redirect fetch. It copies the body into memory and stores the new response
 * in the caller's one-element array, where DownloadResponseHandler later reads it.
 */
package com.zentezo.carfm.network.download;

import com.zentezo.carfm.util.ResponseCallback;

import org.apache.http.HttpResponse;
import org.apache.http.entity.BufferedHttpEntity;

/**
 * The reply at a redirect's location takes the place of the redirect in responses[0]. Its body is
 * read here, because the client that fetched it is closed as soon as this returns.
 */
final class RedirectResponseHandler implements ResponseCallback {

    final Downloader owner;
    final HttpResponse[] responses;

    RedirectResponseHandler(Downloader downloader, HttpResponse[] responses) {
        this.owner = downloader;
        this.responses = responses;
    }

    @Override
    public final void onResponse(HttpResponse response) throws Exception {
        if (response.getEntity() != null) {
            // BufferedHttpEntity reads the streamed body fully into memory, so it stays readable
            // after the connection is released.
            response.setEntity(new BufferedHttpEntity(response.getEntity()));
        }
        responses[0] = response;
    }
}
