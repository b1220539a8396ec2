/*
 * Click handler for the blocking dialog shown by BaseActivity's certificate check. It tries to
 * open a web page in a browser, then exits the app.
 */
package com.zentezo.carfm.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class BrowserOpenListener implements DialogInterface.OnClickListener {
    final Activity activity;

    BrowserOpenListener(Activity activity2) {
        activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A failure to start the browser is caught and ignored, so exitApp below still runs.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.radio-site.example"));
            intent.addCategory("android.intent.category.BROWSABLE");
            activity.startActivity(intent);
        } catch (Exception e) {
        }
        AppLifecycle.exitApp(activity);
    }
}
