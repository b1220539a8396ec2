/*
 * Chrome client that copies the WebView's 0 to 100 load progress into both the primary and
 * secondary progress of the activity's bar, logging each update.
 */
package com.zentezo.carfm.activities.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentezo.carfm.device.Logger;

final class ProgressChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    ProgressChromeClient(WebViewActivity act) {
        super();
        activity = act;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        Logger.debug("onProgressChanged : newProgress = %s", newProgress);

        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setSecondaryProgress(newProgress);
    }
}
