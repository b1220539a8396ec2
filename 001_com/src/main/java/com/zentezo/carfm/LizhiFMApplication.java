/*
 * Sets up process-wide statics when the app starts: the app context, a main-thread handler and
 * thread, the debuggable flag, and the server environment read from a config file. It then
 * installs the crash handler. Only the main process, whose name equals the package name, builds
 * the AppInitializer, binds the core service and re-arms the weekly alarm. Other processes stop
 * after the shared setup. Configuration changes reach the initializer only in the main process,
 * because it stays null everywhere else.
 */
package com.zentezo.carfm;

import android.app.AlarmManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Handler;

import com.bosch.myspin.serversdk.e_2;
import com.zentezo.carfm.boot.TimingPushReceiver;
import com.zentezo.carfm.bootstrap.AppInitializer;
import com.zentezo.carfm.util.CrashHandler;
import com.zentezo.carfm.util.ServerConfigFiles;

/**
 * The application: sets up the context and main-thread handles, then, in the main process only,
 * builds the core and binds the core service.
 */
public class LizhiFMApplication extends Application {

    /**
     * Created with no looper argument inside onCreate, so it binds to the main thread's looper and
     * anything posted to it runs on the UI thread.
     */
    public static Handler mainHandler;
    public static Thread mainThread;
    public static boolean debuggable;
    /** The server environment, chosen by the index in ServerConfigFiles.mainServerPath. */
    public static ServerEnvironment buildType;

    private AppInitializer initializer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: StoragePaths, AppInfo, ServerConfigFiles and CdnProfileUtils read the
        // context in their static initialisers.
        AppContext.init(this);
        mainHandler = new Handler();
        mainThread = Thread.currentThread();
        debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Only 1 and 2 select a non-production environment. Any other value the file yields falls
        // through to PRODUCTION.
        switch (ServerConfigFiles.readIntFromFile(ServerConfigFiles.mainServerPath)) {
            case 1:
                buildType = ServerEnvironment.STAGING;
                break;
            case 2:
                buildType = ServerEnvironment.TESTING;
                break;
            default:
                buildType = ServerEnvironment.PRODUCTION;
                break;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        // The car SDK needs the application before any screen registers with it.
        e_2.a().a(this);
        // Secondary processes such as ":push" or ":player" skip this block, so they never hold an
        // initializer.
        if (getPackageName().equals(getProcessName())) {
            initializer = new AppInitializer(this);
            initializer.init();
            initializer.bindCoreService(this);
            // The weekly reminder: each start moves it a week on.
            TimingPushReceiver.scheduleRepeatingAlarm(this, AlarmManager.INTERVAL_DAY * 7);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Null outside the main process, because onCreate never creates it there.
        if (initializer != null) {
            initializer.checkLanguage();
        }
    }

    /** The name of the process this runs in: the package, or the package with ":push"/":player". */
    public static String getProcessName() {
        return Application.getProcessName();
    }

    public boolean isDataReady() {
        // Reports only whether the core singleton has been assigned yet. It neither waits for it
        // nor builds it.
        return LizhiFMCore.instance != null;
    }
}
