/*
 * Runs when the user confirms the update. It starts a background DownloadThread for the APK URL
 * and at once shows a long toast naming the app as downloading, without waiting for the download.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.R;

final class DownloadStartRunnable implements Runnable {
    final AppUpdater owner;
    final String apkUrl;

    DownloadStartRunnable(AppUpdater appUpdater, String str) {
        this.owner = appUpdater;
        this.apkUrl = str;
    }

    @Override
    public final void run() {
        new DownloadThread(this.owner, this.apkUrl).start();
        ToastUtils.showLongToast(this.owner.activity, owner.activity.getString(R.string.notification_downloading_title, this.owner.activity.getString(R.string.app_name)));
    }
}
