/*
 * Click listener for the web screen's header button; a click finishes the owning activity.
 */
package com.zentezo.carfm.activities.web;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    BackClickListener(WebViewActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
