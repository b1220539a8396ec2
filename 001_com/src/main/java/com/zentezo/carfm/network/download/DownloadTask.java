/*
 * Drains the Downloader's queue on one thread. For each PendingTask it resets the downloader's
 * per-program fields and marks the download as status 2. It then runs download with a fresh
 * TaskState and a filled DownloadContext, and reports the result. When pollTask returns null, the
 * loop ends, the downloader is marked paused and its thread reference is cleared under the
 * executor lock.
 */
package com.zentezo.carfm.network.download;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.model.Download;
import com.zentezo.carfm.util.TaskState;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Runs on the download thread: takes the queued programs one after another and downloads each
 * from its current size. The result of each goes to NotifyReceiver (notifyDownloadResult); a file
 * that cannot be written is reported as an IO error, any other failure as a network error.
 */
final class DownloadTask implements Runnable {

    final Downloader owner;

    DownloadTask(Downloader downloader) {
        this.owner = downloader;
    }

    @Override
    public final void run() {
        Downloader downloader = owner;
        PendingTask task;
        while ((task = downloader.pollTask()) != null) {
            Download download = task.download;
            // The state file next to the media file; download and notifyDownloadResult receive
            // this File, not the media path.
            File file = new File(task.mediaPath + ".prop");
            downloader.programId = download.programId;
            downloader.paused = false;
            downloader.notifyEnabled = true;
            downloader.downloadedBytes = 0;
            downloader.addProgress(0, download);
            download.downloadStatus = 2;
            Logger.debug("[alertDownload] start %s", download);
            try {
                downloader.download(download, file, new TaskState(),
                        downloader.fillContext(download, new DownloadContext()));
                downloader.notifyDownloadResult(download, file);
            } catch (Exception e) {
                Logger.exception(e);
                if (e instanceof FileNotFoundException) {
                    downloader.notifyIOError();
                } else {
                    downloader.notifyNetworkError();
                }
                // After a failure, notifyDownloadResult gets null instead of the state file, and
                // the loop moves on to the next task.
                downloader.notifyDownloadResult(download, null);
            }
        }
        downloader.paused = true;
        synchronized (downloader.executor) {
            downloader.thread = null;
        }
    }
}
