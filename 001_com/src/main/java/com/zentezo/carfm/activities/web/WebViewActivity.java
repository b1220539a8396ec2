/*
 * Screen that shows one URL, taken from the "url" intent extra, in an embedded WebView with
 * JavaScript, image loading, zoom and single-column layout turned on. createIntent builds the
 * launching intent. onCreate reads the extra, sets up the view, starts the load and installs
 * ProgressChromeClient and PageLoadClient. Those clients write into the package-visible
 * progressBar and header fields, so both fields must be assigned before any page event arrives.
 * The back key walks the WebView's history before falling back to closing the screen.
 */
package com.zentezo.carfm.activities.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zentezo.carfm.R;
import com.zentezo.carfm.activities.BaseActivity;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.IntentBuilder;
import com.zentezo.carfm.views.Header;

/**
 * 内部WebView打开
 */
public class WebViewActivity extends BaseActivity {

    public static Intent createIntent(Context context, String url) {
        IntentBuilder sb = new IntentBuilder(context, WebViewActivity.class);
        sb.intent.putExtra("url", url);
        return sb.intent;
    }

    ProgressBar progressBar;

    Header header;

    private String currentUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentUrl = getIntent().getStringExtra("url");

        Logger.debug("onCreate : mUrl = %s", currentUrl);

        setContentView(R.layout.pp_activity_bmb);

        header = (Header) findViewById(R.id.pp_custom_header_body);
        webView = (WebView) this.findViewById(R.id.wvMain);
        progressBar = (ProgressBar) findViewById(R.id.pp_pb_download);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // With no extra, nothing is loaded and the view stays blank.
        if (currentUrl != null) {
            webView.loadUrl(currentUrl);
        }

        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setWebViewClient(new PageLoadClient(this));

        // Sets a fixed starting title, which PageLoadClient later replaces with the page's own
        // title once that title is non-empty.
        Header header = (Header) findViewById(R.id.pp_custom_header_body);
        header.setTitle(R.string.pp_fy_version);
        header.setLeftButtonOnClickListener(new BackClickListener(this));
    }

    private WebView webView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page history has an earlier entry, back steps to it; on the first page the
        // default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
