/*
 * Switches both the JVM default locale and the given context's resource configuration to one
 * locale in a single call.
 */
package com.zentezo.carfm.device.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleUtils {

    /**
     * Makes the locale the default and the one of the context's resources.
     */
    public static void applyLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The configuration is copied before setLocale, so the object returned by getConfiguration
        // is not edited in place.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
