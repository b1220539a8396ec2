// Stand-in for the analytics agent's (Cobub Razor) common.Util: getImei, the fallback device id
// Persistent reads. Newer Android refuses the IMEI to apps; that is logged and "" returned.
package com.wbtech.ums.common;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class Util {

    public static String getImei(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            Log.d("UmsAgent", "no IMEI: " + e.getMessage());
            return "";
        }
    }
}
