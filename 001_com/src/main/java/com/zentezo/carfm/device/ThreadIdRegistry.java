/*
 * Starts one background looper thread as soon as an instance is built, then posts runnables onto
 * it so they run one at a time in posting order.
 */
package com.zentezo.carfm.device;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The storage worker thread: database work and local scenes run on it in order.
 */
public final class ThreadIdRegistry {

    public final HandlerThread workerThread;
    private final Handler handler;

    public ThreadIdRegistry() {
        workerThread = new HandlerThread("storage");
        workerThread.start();
        // The handler is bound to the worker's looper, which exists only after start(), so start
        // must come first.
        handler = new Handler(workerThread.getLooper());
    }

    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
