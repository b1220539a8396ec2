/*
 * Stores and reads agent settings in Android SharedPreferences. The device id, host, identifier,
 * report policy mode and first-run flag share one private preferences file, while the session save
 * time lives in a separate file. Each method opens the file itself, so callers need only a Context
 * and may call in any order. Setters commit synchronously, and some of them read back the stored
 * value.
 */
package com.wbtech.ums.common;

import android.content.Context;
import android.content.SharedPreferences;

/**持久化设置*/
public class Persistent {
	
    public static boolean setDeviceId(Context context, String deviceid){
    	SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);  
        return sp.edit().putString("deviceid", deviceid).commit();
    }
    
    public static String getDeviceId(Context context){
    	SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);  
        // When no device id has been saved, this falls back to Util.getImei on every call without
        // storing the result.
        return sp.getString("deviceid", Util.getImei(context));
    }

    public static String setHost(Context context, String host){
        SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);
        sp.edit().putString("host", host).commit();
        // Reads back what was stored. Passing null to putString removes the key, so
        // setHost(context, null) returns the default host.
        return sp.getString("host", "http://stat.example");
    }

    public static String getHost(Context context){
        SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);
        return sp.getString("host", "http://stat.example");
    }

    public static String setIdentifier(Context context, String identifier){
        SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);
        sp.edit().putString("identifier", identifier).commit();
        // As with setHost, a null identifier removes the key, and the read-back then returns the
        // empty default.
        return sp.getString("identifier", "");
    }

    public static String getIdentifier(Context context){
        SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);
        return sp.getString("identifier", "");
    }


    public static int getReportPolicyMode(Context context){
    	SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);  
        // Returns 0 when no policy has been saved.
        return sp.getInt("ums_local_report_policy", 0);
	}
	public static void setReportPolicyMode(Context context, int reportModel)
    {
		SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);  
        // The write holds UmsConstants.saveOnlineConfigMutex so that it serializes with other code
        // locking the same object. getReportPolicyMode does not lock.
        synchronized (UmsConstants.saveOnlineConfigMutex) {
			sp.edit().putInt("ums_local_report_policy", reportModel).commit();
		}
    }
 /**
  * Returns an uncommitted editor, so the caller must call commit or apply for any changes to
  * persist.
  */
 public static SharedPreferences.Editor getOnlineSetting(Context context){
    	SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);  
        return sp.edit();
    }


    public static boolean setInit(Context context, boolean isFirst){
        SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);
        return sp.edit().putBoolean("isinit", isFirst).commit();
    }

    public static boolean isInit(Context context){
        SharedPreferences sp = context.getSharedPreferences("ums_agent_online_setting", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reports true until setInit stores false.
        return sp.getBoolean("isinit", true);
    }


    /**获取session保存时间**/
    public static long getSessionTime(Context context,long defaultvalue) {
        // Reads from a different preferences file than the other settings, and returns
        // defaultvalue until saveSessionTime has run once.
        SharedPreferences preferences = context.getSharedPreferences("UMS_session_ID_savetime",
                Context.MODE_PRIVATE);
        return preferences.getLong("session_save_time", defaultvalue);
    }
    /**记录session保存时间**/
    public static void saveSessionTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("UMS_session_ID_savetime",
                Context.MODE_PRIVATE);
        // Stores the current wall-clock time in milliseconds rather than a value passed in by the
        // caller.
        preferences.edit()
                .putLong("session_save_time", System.currentTimeMillis()).commit();

    }

}
