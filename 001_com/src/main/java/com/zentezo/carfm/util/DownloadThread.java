/*
 * Downloads the update APK in the background into the core temp folder as LizhiFM.apk. The
 * updater's updateType decides how progress is reported: type 16 clears config key 26, posts
 * newAppVersionChanged and uses a NotificationProgressListener, and every other type uses a
 * DownloadDialogListener. Any exception is logged and ends run.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.Logger;

import java.io.File;

final class DownloadThread extends Thread {
    final AppUpdater owner;
    final String apkUrl;

    DownloadThread(AppUpdater appUpdater, String str) {
        this.owner = appUpdater;
        this.apkUrl = str;
    }

    @Override
    public final void run() {
        try {
            File file = new File(LizhiFMCore.getTempPath(), "LizhiFM.apk");
            ProgressListener listener;
            if (this.owner.updateType == 16) {
                LizhiFMCore.instance.configStore.put(26, Integer.valueOf(0));
                LizhiFMCore.instance.eventBus.postNotification("newAppVersionChanged", null);
                listener = new NotificationProgressListener(this.owner, file.getAbsolutePath());
            } else {
                listener = new DownloadDialogListener(this.owner, file.getAbsolutePath());
            }
            // Any earlier file is deleted before downloading, so each download starts from an
            // empty target.
            if (file.exists()) {
                file.delete();
            }
            FileDownloader.downloadFile(this.apkUrl, file, listener);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
