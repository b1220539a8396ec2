/*
 * Static helpers around the core background service: a fully-exit flag kept in the app's private
 * preferences, and a start call that reports success as a boolean.
 */
package com.zentezo.carfm.boot;

import android.content.Context;
import android.content.Intent;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.device.Logger;

public final class CoreServiceHelper {

    public static void setFullyExit(boolean exit) {
        AppContext.getAppContext().getSharedPreferences(AppContext.getPreferencesName(), Context.MODE_PRIVATE).edit()
                .putBoolean("settings_fully_exit", exit).commit();
    }

    /**
     * Defaults to true when the flag was never written, so a fresh install reads as fully exited.
     */
    public static boolean isFullyExit() {
        return AppContext.getAppContext().getSharedPreferences(AppContext.getPreferencesName(), Context.MODE_PRIVATE)
                .getBoolean("settings_fully_exit", true);
    }

    /**
     * The type argument is only logged; any exception from startService is logged and turned into
     * false.
     */
    public static boolean startCoreService(Context context, String type) {
        Logger.debug("ensure service running, type=%s", type);
        try {
            Intent intent = new Intent(context, CoreService.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startService(intent);
            return true;
        } catch (Exception e) {
            Logger.error(e, "service running error");
            return false;
        }
    }
}
