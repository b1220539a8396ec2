/*
 * Process-wide singleton that records whether an activity is in the foreground, plus a static
 * routine that exits the app. setForeground stores the flag and schedules a ForegroundCheckTask,
 * built with this instance, to run after 1000 ms through the DelayedRunner. exitApp relaunches the
 * entry activity with exit extras, then shuts down networking and account services and resets the
 * timer preferences.
 */
package com.zentezo.carfm.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.util.database.TimerPrefs;

public final class AppLifecycle {
    private static AppLifecycle instance = null;
    private DelayedRunner timer;
    boolean foreground;
    public boolean stopped = false;

    private AppLifecycle() {
        this.timer = new DelayedRunner(new ForegroundCheckTask(this), false);
        this.foreground = false;
    }

    public static AppLifecycle getInstance() {
        if (instance == null) {
            instance = new AppLifecycle();
        }
        return instance;
    }

    public static void exitApp(Context context) {
        Intent intent = new Intent(context, EntryPointActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: an existing entry activity receives the intent, and the
        // activities above it in the task are closed.
        intent.addFlags(67108864);
        intent.putExtra("absolutely_exit", true);
        intent.putExtra("exit_and_view", (Parcelable) null);
        if (!(context instanceof Activity)) {
            // A context that is not an activity has no task to launch into, so
            // FLAG_ACTIVITY_NEW_TASK is required there.
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
        // Each service is null-checked and skipped when absent, so exit still completes.
        if (LizhiFMCore.instance.networkManager != null) {
            LizhiFMCore.instance.networkManager.shutdown();
        }
        if (LizhiFMCore.instance.accountService != null) {
            LizhiFMCore.instance.accountService.release();
        }
        TimerPrefs.resetTimer();
    }

    public static void setForeground(boolean z) {
        getInstance().foreground = z;
        getInstance().timer.schedule(1000L);
    }
}
