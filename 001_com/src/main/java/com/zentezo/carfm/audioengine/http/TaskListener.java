/*
 * Receives a SplitTask's events: each attempt's start, state changes, content length, progress
 * offsets and the final completion or unfinished result.
 */
package com.zentezo.carfm.audioengine.http;

import android.os.Bundle;

public interface TaskListener {
    public void onStateChanged(int state);

    public void onComplete(Bundle extras);

    public void onStart(SplitTask task, int retry);

    public void onUnfinished(SplitTask task, int state, int errorCode, Bundle extras);

    public boolean onContentLength(long contentLength);

    public boolean onProgress(SplitTask task, long position, long endPos);
}
