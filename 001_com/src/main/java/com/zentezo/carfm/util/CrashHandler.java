/*
 * Handles each uncaught exception by starting a new UncaughtExceptionThread with this handler, the
 * throwable and the failed thread, then returning.
 */
package com.zentezo.carfm.util;

/**
 * Shows the crash dialog on its own thread for an uncaught exception; the dialog's button ends
 * the process.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        new UncaughtExceptionThread(this, throwable, thread).start();
    }
}
