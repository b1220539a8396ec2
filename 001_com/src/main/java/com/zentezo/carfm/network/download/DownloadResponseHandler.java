/*
 * Bridges an HTTP callback to the Downloader. It keeps everything one program's download needs.
 * When the response arrives, it lets followRedirect replace it, then passes whatever response ends
 * up in the holder to handleResponse.
 */
package com.zentezo.carfm.network.download;

import com.zentezo.carfm.model.Download;
import com.zentezo.carfm.util.ResponseCallback;
import com.zentezo.carfm.util.TaskState;

import java.io.File;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * The reply to a program's download request: a redirect is followed first (with the same Range
 * headers), then the final reply is written to the file by Downloader.handleResponse.
 */
final class DownloadResponseHandler implements ResponseCallback {

    final Downloader owner;
    final Map headers;
    final Download download;
    final File file;
    final TaskState state;
    final DownloadContext ctx;
    final DownloadNetworkContext netCtx;

    DownloadResponseHandler(Downloader downloader, Map headers, Download download, File file, TaskState state,
            DownloadContext ctx, DownloadNetworkContext netCtx) {
        this.owner = downloader;
        this.headers = headers;
        this.download = download;
        this.file = file;
        this.state = state;
        this.ctx = ctx;
        this.netCtx = netCtx;
    }

    @Override
    public final void onResponse(HttpResponse response) throws Exception {
        // A one-element array, so followRedirect can replace the response in place. handleResponse
        // reads slot 0, which holds whatever followRedirect left there.
        HttpResponse[] responses = new HttpResponse[] {response};
        owner.followRedirect(responses, headers);
        owner.handleResponse(responses[0], download, file, state, ctx, netCtx);
    }
}
