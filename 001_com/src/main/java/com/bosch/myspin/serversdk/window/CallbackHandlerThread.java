package com.bosch.myspin.serversdk.window;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The alternate way to use the HandlerThread - synchronous implementation.
 * <p>
 * This implementation uses the regular callback instances for the new thread handler.
 */
public final class CallbackHandlerThread extends HandlerThread {

    // a thread specific instance of the dependent handler
    private Handler handler = null;

    // callback instance
    private Handler.Callback callback = null;

    /**
     * Creates a new handler thread object.
     * 
     * @param name the new thread name
     * @param callback1 a callback interface to process messages
     */
    public CallbackHandlerThread(String name, Handler.Callback callback1) {
        super(name);
        this.callback = callback1;
    }

    /**
     * Provides thread-safe handler access.
     * 
     * @return the thread local private Handler instance
     */
    public synchronized Handler getHandler() {
        // Call only after start(). getLooper waits for the looper, then this waits for
        // onLooperPrepared to create the handler. Interrupts are printed and the waiting
        // continues.
        getLooper();
        while (handler == null) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return handler;
    }

    /**
     * Initializes the handler. To be executed by the thread.
     */
    @Override
    protected synchronized void onLooperPrepared() {
        // Runs on this thread before its loop starts, so the Handler binds to this thread's
        // looper. notifyAll wakes every waiting getHandler.
        if (this.callback != null) {
            handler = new Handler(this.callback);
        } else {
            handler = new Handler();
        }
        notifyAll();
    }

}
