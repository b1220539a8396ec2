/*
 * Dismiss hook of the download progress dialog: whenever that dialog closes, whether by Cancel or
 * otherwise, AppLifecycle.exitApp runs on the updater's activity.
 */
package com.zentezo.carfm.util;

import android.content.DialogInterface;

import com.zentezo.carfm.activities.AppLifecycle;

final class DownloadDismissListener implements DialogInterface.OnDismissListener {
    final DownloadDialogListener listener;

    DownloadDismissListener(DownloadDialogListener downloadDialogListener) {
        this.listener = downloadDialogListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppLifecycle.exitApp(this.listener.owner.activity);
    }
}
