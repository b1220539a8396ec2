/*
 * Holds the application Context and package name in static fields, so any code can reach the app's
 * private shared preferences. init must run first: until then the package name keeps its default
 * and getPreferences throws NullPointerException on the null context.
 */
package com.zentezo.carfm;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentezo.carfm.device.Logger;

public final class AppContext {

	private static Context context;
	private static String packageName = "com.zentezo.carfm";

    public static void init(Context context) {
        AppContext.context = context;
        packageName = context.getPackageName();
        Logger.info("setup application context for package: %s", packageName);
    }

    public static String getPackageName() {
        return AppContext.packageName;
    }

	public static String getPreferencesName() {
		// For the default package this gives "com.zentezo.carfm_preferences".
		return getPackageName()+"_preferences";
	}

    public static Context getAppContext() {
		return AppContext.context;
	}

    public static SharedPreferences getPreferences(){
        return getAppContext().getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
    }
}
