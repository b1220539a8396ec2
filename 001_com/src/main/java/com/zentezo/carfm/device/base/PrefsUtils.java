/*
 * Writes one string into the app's shared preferences; commit stores it synchronously, blocking
 * the caller until the write is done.
 */
package com.zentezo.carfm.device.base;

import com.zentezo.carfm.AppContext;

public final class PrefsUtils {

    public static void putString(String key, String value) {
        AppContext.getPreferences().edit().putString(key, value).commit();
    }
}
