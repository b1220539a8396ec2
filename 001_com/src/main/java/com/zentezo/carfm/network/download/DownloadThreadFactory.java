/*
 * Creates the download executor's worker thread and stores it in the owning Downloader's thread
 * field, which startDownload checks so that it does not queue a second task.
 */
package com.zentezo.carfm.network.download;

import java.util.concurrent.ThreadFactory;

final class DownloadThreadFactory implements ThreadFactory {

    /**
     * 所属的下载器.
     */
    final Downloader service;

    DownloadThreadFactory(final Downloader downloader) {
        super();
        this.service = downloader;
    }

    @Override
    public Thread newThread(final Runnable r) {
        synchronized (service.executor) {
            service.thread = new Thread(r);
            return service.thread;
        }
    }

}
