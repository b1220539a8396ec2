/*
 * Holds one process-wide partial wake lock and one Wi-Fi lock, created lazily on first use and
 * tagged with this class's name. Every acquire and release calls the matching init first, so no
 * separate setup call is needed, and each lock call catches and logs its own exception instead of
 * passing it on.
 */
package com.zentezo.carfm.util;

import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.device.Logger;

public class WakeLockManager {
    private static PowerManager.WakeLock wakeLock;
    private static WifiManager.WifiLock wifiLock;

    public WakeLockManager() {
        super();
    }

    public static void acquireWakeLock() {
        initWakeLock();
        Logger.debug("acquire power wake lock", new Object[0]);
        try {
            wakeLock.acquire();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public static void acquireWakeLock(long timeout) {
        initWakeLock();
        Logger.debug("acquire power wake lock - %d", new Object[]{Long.valueOf(timeout)});
        try {
            // The system releases a timed acquire after the given number of milliseconds without a
            // matching release call.
            wakeLock.acquire(timeout);
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public static void releaseWakeLock() {
        initWakeLock();
        Logger.debug("release power wake lock", new Object[0]);
        try {
            // Wake locks count references by default, so each acquire needs its own release;
            // releasing more often than acquiring throws, and that is caught and logged here.
            wakeLock.release();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }


    public static void acquireWifiLock() {
        initWifiLock();
        Logger.debug("acquire Wifi wake lock - ", new Object[0]);
        try {
            wifiLock.acquire();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public static void releaseWifiLock() {
        initWifiLock();
        Logger.debug("release Wifi wake lock - ", new Object[0]);
        try {
            wifiLock.release();
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    private static void initWifiLock() {
        if (wifiLock == null) {
            wifiLock = ((WifiManager) AppContext.getAppContext().getSystemService("wifi")).createWifiLock(WakeLockManager.class.getName());
        }

    }

    private static void initWakeLock() {
        if (wakeLock == null) {
            // A partial wake lock keeps the CPU running while the screen may turn off.
            wakeLock = ((PowerManager) AppContext.getAppContext().getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WakeLockManager.class.getName());
        }

    }
}
