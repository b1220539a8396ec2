/*
 * Progress listener for dialog-style downloads. Building it posts ShowProgressDialogRunnable to
 * the main handler, which fills the dialog and view fields. Every later callback is posted to the
 * same handler, and posts run in order, so progress and failure updates come after those fields
 * are set.
 */
package com.zentezo.carfm.util;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zentezo.carfm.LizhiFMApplication;

final class DownloadDialogListener implements ProgressListener {
    final AppUpdater owner;
    Dialog progressDialog;
    Button negativeButton;
    Button positiveButton;
    String apkPath;
    TextView progressText;
    ProgressBar progressBar;

    public DownloadDialogListener(AppUpdater appUpdater, String str) {
        this.owner = appUpdater;
        this.apkPath = str;
        LizhiFMApplication.mainHandler.post(new ShowProgressDialogRunnable(this, appUpdater));
    }

    @Override
    public final void onFailure() {
        LizhiFMApplication.mainHandler.post(new DialogDoneRunnable(this));
    }

    @Override
    public final void onProgress(float f) {
        LizhiFMApplication.mainHandler.post(new ProgressRunnable(this, f));
    }
}
