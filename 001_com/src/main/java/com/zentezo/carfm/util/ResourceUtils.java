/*
 * Resolves resource references written as "@type/name" to strings from the app's own package,
 * falling back to a caller-supplied default.
 */
package com.zentezo.carfm.util;

import android.content.Context;
import android.content.res.Resources;

import com.zentezo.carfm.device.Logger;

public final class ResourceUtils {


    private static int getResourceId(Context context, String label) {
        int resourceId = 0;
        if (!StringUtils.isEmpty(label) && label.charAt(0) == '@') {
            try {
                Resources resources = context.getResources();
                int nameindex = label.indexOf('@');
                int idx = label.indexOf('/');
                if (nameindex >= 0 && idx >= 0) {
                    // For "@string/app_name" the type is "string" (between '@' and '/') and the
                    // name "app_name"; getIdentifier returns 0 when nothing matches, as does a
                    // label without a leading '@' or a '/', so getResourceString then returns the
                    // default.
                    resourceId = resources.getIdentifier(label.substring(idx + 1),label.substring(nameindex + 1, idx), context.getPackageName());
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
        return resourceId;
    }

    public static String getResourceString(Context context, String str, String defaultValue) {
        int id = getResourceId(context,str);
        return id > 0 ? context.getResources().getString(id): defaultValue;
    }
}
