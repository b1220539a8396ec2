/*
 * Collects identifiers for the installed app and the device: a device id with a chain of
 * fallbacks, the version name and code, a manifest meta-data value and an MD5 of the signing
 * certificate. Each lookup catches its own failure, logs it and returns a default instead of
 * throwing: an empty string, 0 or null.
 */
package com.zentezo.carfm.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Random;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.device.Logger;

public final class AppInfoUtils {
    public static Boolean signatureValid;

    public AppInfoUtils() {
        super();
    }

    /**
     * Tries DeviceUtils.getDeviceId first, then the MAC address, then the Android ID, moving on
     * whenever a source returns one of the three sentinel strings; a MAC such as 12:34:56:78:9A:BC
     * comes back as 123456789ABC.
     */
    public static String getDeviceId() {
        String result = DeviceUtils.getDeviceId();
        if (result.equals("UNKNOWN") || result.equals("EXCEPTION") || result.equals("NOPERMISSION")) {
            String macAddr = DeviceUtils.getMacAddress();
            if (!macAddr.equals("UNKNOWN") && !macAddr.equals("EXCEPTION") && !macAddr.equals("NOPERMISSION")) {
                result = macAddr.replaceAll(":", "");
            } else {
                result = DeviceUtils.getAndroidId();
                if (result.equals("UNKNOWN") || result.equals("EXCEPTION") || result.equals("NOPERMISSION")) {
                    // Used only when all three sources fail: "A" plus nine letters from 'A' to 'Y'
                    // (nextInt(25) gives 0..24, plus 65), ten characters in all; seeded with the
                    // clock and not stored here, so each such call gives a new value.
                    Random ran = new Random();
                    ran.setSeed(System.currentTimeMillis());
                    StringBuilder did = new StringBuilder();
                    did.append("A");
                    int i;
                    for (i = 0; i < 9; ++i) {
                        did.append(((char) (ran.nextInt(25) + 65)));
                    }
                    result = did.toString();
                }
            }
        }
        return result;
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
            Logger.logException(nnfe);
        }
        return versionName;
    }

    public static String getMetaData(String key) {
        String value = "";
        try {
            Context context = AppContext.getAppContext();
            // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled in. A
            // key missing from the meta-data makes String.valueOf return "null", while a null
            // metaData bundle throws and ends with "" and a report.
            value = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get(key));
        } catch (Exception e) {
            Logger.logException(e);
            BugsnagReporter.reportException("Global getMetaDataByName error", e);
        }
        return value;
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException nnfe) {
            Logger.logException(nnfe);
        }
        return versionCode;
    }

    public static String getSignatureMd5(Context context) {
        String result = null;
        try {
            // Flag 64 is GET_SIGNATURES; only the first certificate is hashed, giving 32 lowercase
            // hex characters, and any failure leaves null.
            result = Md5Utils.md5Hex(context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray());
            Logger.info("sign md5 is %s", new Object[]{result});
        } catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }
}
