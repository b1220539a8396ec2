// Stands in for the proprietary mySPIN SDK's vehicle data messenger registration (obfuscated name kept).
package com.bosch.myspin.serversdk.vehicledata;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

/**
 * The binding to the launcher's vehicle data registration service; the app binds and unbinds it
 * through these fields.
 */
public final class f {

    /** Context the service is bound from. */
    public Context c;

    /** True while bound. */
    public boolean d;

    /** Registers the handler's messenger with the service once bound. */
    public ServiceConnection e;

    public f(Context context, final e handler) {
        c = context;
        e = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                handler.register(new Messenger(service));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                handler.headUnit = null;
            }
        };
    }
}
