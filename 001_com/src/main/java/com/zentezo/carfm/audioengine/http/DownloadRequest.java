/*
 * Carries one download's URL, method, headers, body and bookkeeping to the task classes. Headers
 * live in a map created on the first putHeader call. SplitTask rewrites url and sets Range and
 * Net-Type through putHeader on every attempt, and DefaultTaskController.add writes index.
 */
package com.zentezo.carfm.audioengine.http;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;

public final class DownloadRequest {
    public String method = "POST";
    public String url;
    Bundle extras;
    byte[] body;
    HashMap headers;
    int index;
    String fileName;
    int mode;
    String tag;
    private List backupUrls;

    public DownloadRequest(String url, String fileName, int mode, List backupUrls) {
        this(url, fileName, mode, backupUrls, (byte) 0);
    }

    /**
     * The trailing byte is ignored. tag starts null, while extras, body and headers stay null
     * until set.
     */
    private DownloadRequest(String url, String fileName, int mode, List backupUrls, byte marker) {
        this.url = url;
        this.fileName = fileName;
        this.mode = mode;
        this.tag = null;
        this.backupUrls = backupUrls;
    }

    public final void putHeader(String name, String value) {
        if (this.headers == null) {
            this.headers = new HashMap();
        }
        // A repeated name replaces the earlier value, which is how each retry's Range header
        // overwrites the previous one.
        this.headers.put(name, value);
    }
}
