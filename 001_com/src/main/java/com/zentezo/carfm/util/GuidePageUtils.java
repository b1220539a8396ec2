/*
 * Records in the app's private shared preferences that the guide page has been shown, writing
 * synchronously through commit.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.AppContext;

public final class GuidePageUtils {
    public static void setGuidePageShown() {
        AppContext.getAppContext().getSharedPreferences(AppContext.getPreferencesName(), 0).edit().putBoolean("show_guide_page", true).commit();
    }
}
