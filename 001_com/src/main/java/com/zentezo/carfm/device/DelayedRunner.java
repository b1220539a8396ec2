/*
 * Drives Task.execute through a single message kind, what 0, which start queues and stop removes,
 * so at most one run is pending at a time.
 */
package com.zentezo.carfm.device;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a Task on a looper after a delay; when repeating, runs it again after the same delay
 * while the task returns true. Without a looper the caller's looper (or the main one) is used.
 */
public final class DelayedRunner extends Handler {

    private final Task task;
    private final boolean repeat;
    private long delay;

    public DelayedRunner(Task task, boolean repeat) {
        // myLooper is null on a thread without a looper, so such callers run the task on the main
        // thread.
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), task, repeat);
    }

    public DelayedRunner(Looper looper, Task task, boolean repeat) {
        super(looper);
        this.task = task;
        this.repeat = repeat;
    }

    public final void start(long delayMillis) {
        // Stopping first makes a second start replace the pending run instead of adding another.
        stop();
        this.delay = delayMillis;
        sendEmptyMessageDelayed(0, delayMillis);
    }

    public final void schedule(long delayMillis) {
        start(delayMillis);
    }

    public final void stop() {
        removeMessages(0);
    }

    @Override
    public final void handleMessage(android.os.Message msg) {
        // Runs on the handler's looper thread. When execute returns true and repeat is set, the
        // next run is queued with the delay from the last start, so start(1000) gives runs about 1
        // s apart until execute returns false or stop removes the message.
        if (task.execute() && repeat) {
            sendEmptyMessageDelayed(0, delay);
        }
    }
}
