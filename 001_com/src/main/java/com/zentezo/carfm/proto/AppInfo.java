/*
 * Static app version, OS version and channel values, computed once when the class is first
 * initialized, from the application context, AppInfoUtils and Build.
 */
package com.zentezo.carfm.proto;

import android.os.Build;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.util.AppInfoUtils;

public final class AppInfo {

    public static int versionCode;
    public static String osVersion;
    public static String channelId;
    public static String versionName;

    static {
        versionCode = AppInfoUtils.getVersionCode(AppContext.getAppContext());
        // SDK is the API level as a string, so level 19 gives "Android 19".
        osVersion = "Android " + Build.VERSION.SDK;
        channelId = AppInfoUtils.getMetaData("CHANNEL_ID");
        versionName = AppInfoUtils.getVersionName(AppContext.getAppContext());
    }
}
