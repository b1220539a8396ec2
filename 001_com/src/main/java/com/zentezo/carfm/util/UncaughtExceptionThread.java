/*
 * Runs on its own thread after an uncaught exception: logs the throwable with the failing thread's
 * name and id, then shows a system-alert dialog built with a KillProcessRunnable, which ends the
 * process when run.
 */
package com.zentezo.carfm.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.dialog.DialogFactory;
import com.zentezo.carfm.R;

final class UncaughtExceptionThread extends Thread {
    final CrashHandler owner;
    final Throwable throwable;
    final Thread thread;

    UncaughtExceptionThread(CrashHandler crashHandler, Throwable throwable, Thread thread) {
        owner = crashHandler;
        this.throwable = throwable;
        this.thread = thread;
    }

    public final void run() {
        // This thread has no Looper, and the dialog needs one to be created and to handle input;
        // loop() then keeps the thread serving it until the process is killed.
        Looper.prepare();
        Logger.logThrowable(throwable, "thread.name %s, thread.id %s, uncaughtException.", new Object[]{thread.getName(), thread.getId()});
        Context context = AppContext.getAppContext();
        Dialog dialog = DialogFactory.createDialog(context, context.getString(R.string.tips), "Demoradio出现bug，日志文件已经保存，请联系开发人员！", context.getString(R.string.iknow), new KillProcessRunnable(this));
        // The dialog is built on the application context, not an activity, so it needs a system
        // alert window type to be shown.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
        Looper.loop();
    }
}
