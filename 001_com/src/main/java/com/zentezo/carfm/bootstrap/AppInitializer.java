/*
 * Starts the app core: init creates LizhiFMCore with a ProcessKiller for its callbacks, registers
 * the sync listener, caches the current locale and configures the UmsAgent statistics client.
 * bindCoreService starts the core service and binds it through a CoreServiceConnection, which
 * calls back here to rebind when the service disconnects. checkLanguage compares the current
 * locale with the one cached by init and ends the process if they differ, so init must run first.
 */
package com.zentezo.carfm.bootstrap;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.LizhiFMApplication;
import com.zentezo.carfm.LizhiFMCore;
import com.zentezo.carfm.activities.BaseActivity;
import com.zentezo.carfm.boot.CoreService;
import com.zentezo.carfm.boot.CoreServiceHelper;
import com.zentezo.carfm.boot.NotifyReceiver;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.util.ServerConfigFiles;
import com.zentezo.carfm.util.database.AccountStorage;
import com.wbtech.ums.UmsAgent;

import java.util.Locale;

public final class AppInitializer extends AppComponent {
    /**
     * Package name; also returned by toString.
     */
    public static final String userAgent = AppContext.getPackageName();
    private ServiceConnection serviceConnection;
    protected Locale locale;


    public AppInitializer(LizhiFMApplication application) {
        super(application);
        // One connection object is created here and reused for every bind, including rebinds after
        // a disconnect.
        serviceConnection = new CoreServiceConnection(this); // servicec connection listener
    }

    @Override
    public final void init() {

        ProcessKiller listener = new ProcessKiller(this);
        // Must be set before the lines below, which read LizhiFMCore.instance and its storage.
        LizhiFMCore.instance = new LizhiFMCore(listener);
        NotifyReceiver.registerSyncListener();

        //Cache the current application language
        locale = BaseActivity.resolveLocale(application.getBaseContext());

        //Initialize cobub agent
        String cobubDataDebugBaseUrl;
        // Release builds, which are not debuggable, always use the fixed stats host. Debuggable
        // builds pick a host from the number in the server config file: 2 and 3 give that same
        // host, while 1 and any other value give the other host.
        if ((application.getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) == 0)
            cobubDataDebugBaseUrl = "http://stat.radio.example";
        else {
            switch (ServerConfigFiles.readIntFromFile(ServerConfigFiles.mainServerPath)) {
                case 1:
                    cobubDataDebugBaseUrl = "http://192.168.1.7";
                    break;
                case 2:
                    cobubDataDebugBaseUrl = "http://stat.radio.example";
                    break;
                case 3:
                    cobubDataDebugBaseUrl = "http://stat.radio.example";
                    break;
                default:
                    cobubDataDebugBaseUrl = "http://192.168.1.7";
                    break;
            }
        }
        Logger.error("xiaohong cobub host=%s", cobubDataDebugBaseUrl);
        UmsAgent.setBaseURL(application, cobubDataDebugBaseUrl);
        UmsAgent.setDeviceId(application, LizhiFMCore.getUniqueId());
        AccountStorage storage = LizhiFMCore.getAccountStorage().accountStorage;
        if (storage.isLoggedIn()) {
            UmsAgent.bindUserIdentifier(application,
                    String.valueOf(storage.uid));
        }
        UmsAgent.postClientData(application);

        // flag the update check when the stored version code is 17
        if (((Integer) LizhiFMCore.instance.configStore.getOrDefault(
                26, Integer.valueOf(0))).intValue() == 17) {
            // The flag is written with commit, which saves it synchronously.
            application.getSharedPreferences(
                    AppContext.getPreferencesName(), 0).edit()
                    .putBoolean("check_update_version", true)
                    .commit();
        }
    }

    public final void bindCoreService(final Context context) {
        // The service is started before binding, so it is not tied only to this binding.
        CoreServiceHelper.startCoreService(application, "noop");
        Logger.debug("prepare dispatcher / bind core service");
        Intent intent = new Intent(context, CoreService.class);
        // Flag 1 is Context.BIND_AUTO_CREATE. A failed bind is only logged; nothing retries here.
        if (!application.bindService(intent, this.serviceConnection, 1)) {
            Logger.debug("bindService failed, may be caused by some crashes");
        }
    }

    @Override
    public final void checkLanguage() {
        // If init has not run yet, locale is null and any resolved locale counts as a change.
        if (!BaseActivity.resolveLocale(application.getBaseContext()).equals(locale)) {
            Logger.debug("language changed, restart process");
            System.exit(-1);
        }
    }

    @Override
    public final String toString() {
        return userAgent;
    }
}
