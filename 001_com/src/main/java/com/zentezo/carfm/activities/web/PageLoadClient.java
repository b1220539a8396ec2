/*
 * WebView client that drives the activity's progress bar and header title through each page load.
 * A page start shows the bar and resets both progress values to 0. A page finish fills them to 100
 * and hides the bar. Both events copy any non-empty page title into the header.
 */
package com.zentezo.carfm.activities.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentezo.carfm.util.StringUtils;

final class PageLoadClient extends WebViewClient {
    final WebViewActivity activity;

    PageLoadClient(WebViewActivity act) {
        super();
        activity = act;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.progressBar.setProgress(100);
        activity.progressBar.setSecondaryProgress(100);
        activity.progressBar.setVisibility(View.GONE);
        String title = view.getTitle();
        if (!StringUtils.isEmpty(title)) {
            activity.header.setTitle(title);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(0);
        activity.progressBar.setSecondaryProgress(0);
        String title = view.getTitle();
        if (!StringUtils.isEmpty(title)) {
            activity.header.setTitle(title);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Each link opens in this same WebView, and returning true stops the system from handing
        // it to another app.
        view.loadUrl(url);
        return true;
    }
}
