// Stands in for the proprietary mySPIN SDK's facade (obfuscated name kept).
package com.bosch.myspin.serversdk;

import android.app.Application;

import com.bosch.myspin.serversdk.service.client.ClientHost;
import com.bosch.myspin.serversdk.vehicledata.e;
import com.bosch.myspin.serversdk.vehicledata.f;

/**
 * The SDK's entry: the application registers with it, after which it connects to the launcher
 * app and the head unit.
 */
public final class e_2 {

    private static e_2 instance = null;

    /** The session with the launcher, null until the application registers. */
    public ClientHost a;

    /** Vehicle data of the head unit. */
    public e b;

    /** Binding of the launcher's vehicle data registration. */
    public f c;

    private e_2() {
    }

    public static e_2 a() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /**
     * @return true while connected to the head unit
     */
    public boolean b() {
        return a != null && a.b();
    }

    /**
     * Registers the application with the SDK; called once from its onCreate.
     */
    public void a(Application application) {
        if (a != null && a.context == application) {
            return;
        }
        b = new e();
        c = new f(application, b);
        a = ClientHost.register(application);
    }
}
