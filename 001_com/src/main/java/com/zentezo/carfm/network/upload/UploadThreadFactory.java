/*
 * Thread factory that records each thread it creates as the Uploader's current thread. It assigns
 * the field under threadLock, so this cannot interleave with UploadTask clearing it in its finally
 * block.
 */
package com.zentezo.carfm.network.upload;

import java.util.concurrent.ThreadFactory;

final class UploadThreadFactory implements ThreadFactory {
    final Uploader owner;

    UploadThreadFactory(Uploader uploader) {
        owner = uploader;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        synchronized (this.owner.threadLock) {
            owner.thread = new Thread(runnable);
            return owner.thread;
        }
    }
}
