package com.wbtech.ums.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久化的统计配置与设备信息.
 *
 */
public class Persistent {
	/**
	 * Falls back to the IMEI until an id is stored. Util.getImei runs on every call, even when a
	 * stored id exists.
	 */
	public static String getDeviceId(Context context) {
		// Mode 0 is Context.MODE_PRIVATE. Everything except the session time lives in
		// "ums_agent_online_setting".
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		return preferences.getString("deviceid", Util.getImei(context));
	}

	public static String getHost(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		return preferences.getString("host", "http://collector.example");
	}

	public static String getIdentifier(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		return preferences.getString("identifier", "");
	}

	/**
	 * The editor is returned uncommitted; nothing is saved until the caller commits or applies it.
	 */
	public static SharedPreferences.Editor getOnlineSetting(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		SharedPreferences.Editor editor = preferences.edit();
		return editor;
	}

	public static int getReportPolicyMode(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		return preferences.getInt("ums_local_report_policy", 0);
	}

	/**
	 * Returns defaultTime until saveSessionTime has run once.
	 */
	public static long getSessionTime(Context context, long defaultTime) {
		SharedPreferences preferences = context.getSharedPreferences("UMS_session_ID_savetime", 0);
		return preferences.getLong("session_save_time", defaultTime);
	}

	/**
	 * Reads true until setInit stores false.
	 */
	public static boolean isInit(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		boolean init = preferences.getBoolean("isinit", true);
		return init;
	}

	public static void saveSessionTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("UMS_session_ID_savetime", 0);
		SharedPreferences.Editor editor = preferences.edit();
		long now = System.currentTimeMillis();
		editor.putLong("session_save_time", now);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}

	public static boolean setDeviceId(Context context, String deviceId) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("deviceid", deviceId);
		boolean committed = editor.commit();
		return committed;
	}

	/**
	 * Returns the host read back from preferences after commit, not the argument itself.
	 */
	public static String setHost(Context context, String host) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("host", host);
		editor.commit();
		String savedHost = preferences.getString("host", "http://collector.example");
		return savedHost;
	}

	/**
	 * Same read-back as setHost, with "" as the default.
	 */
	public static String setIdentifier(Context context, String identifier) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("identifier", identifier);
		editor.commit();
		String savedIdentifier = preferences.getString("identifier", "");
		return savedIdentifier;
	}

	public static boolean setInit(Context context, boolean init) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isinit", init);
		boolean committed = editor.commit();
		return committed;
	}

	/**
	 * Only this setter holds UmsConstants.saveOnlineConfigMutex, so it is serialized with other
	 * holders of that lock, not with the other setters here.
	 */
	public static void setReportPolicyMode(Context context, int mode) {
		SharedPreferences preferences = context.getSharedPreferences("ums_agent_online_setting", 0);
		Object mutex = UmsConstants.saveOnlineConfigMutex;
		synchronized (mutex) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putInt("ums_local_report_policy", mode);
			editor.commit();
		}
	}
}
