// Stands in for the proprietary mySPIN SDK's launcher lookup (obfuscated name kept).
package com.bosch.myspin.serversdk.i;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.List;

/**
 * Finds the one launcher app service that answers an intent.
 */
public final class f {

    private f() {
    }

    /**
     * @return the intent made explicit for the single service that answers it
     * @throws h if more than one service answers
     * @throws g if none does
     */
    public static Intent a(Context context, Intent intent) throws h, g {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            throw new g("No launcher app answers " + intent.getAction());
        }
        if (services.size() > 1) {
            throw new h(services.size() + " launcher apps answer " + intent.getAction());
        }
        ServiceInfo service = services.get(0).serviceInfo;
        Intent explicit = new Intent(intent);
        explicit.setComponent(new ComponentName(service.packageName, service.name));
        return explicit;
    }
}
