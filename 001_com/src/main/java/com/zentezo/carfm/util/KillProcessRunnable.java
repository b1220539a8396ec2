/*
 * Kills the app's own process when run; UncaughtExceptionThread passes one to
 * DialogFactory.createDialog when building its crash dialog.
 */
package com.zentezo.carfm.util;

import android.os.Process;

final class KillProcessRunnable implements Runnable {
    final UncaughtExceptionThread owner;

    KillProcessRunnable(UncaughtExceptionThread uncaughtExceptionThread) {
        this.owner = uncaughtExceptionThread;
    }

    public final void run() {
        Process.killProcess(Process.myPid());
    }
}
