/*
 * Static device helpers: padded-size arithmetic, wall-clock and boot-clock readers, null and parse
 * defaults, a decoder for a binary list of upload addresses, and device identifier lookups. The
 * identifier methods share hasPermission, which reads the app context's package info. They report
 * failures as sentinel strings such as UNKNOWN, NOPERMISSION or EXCEPTION. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.zentezo.carfm.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.net.heartbeat.HostAddress;
import com.zentezo.carfm.util.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 *
 * 设备相关信息工具类
 *
 */

public final class DeviceUtils
{
    // length plus 52 bytes for every started 1462-byte segment plus a fixed 40
    public static int paddedIndex40(int index) {
        // Integer division truncates toward zero, so index 1462 counts one segment (52 + 40 + 1462
        // = 1554) while 1463 counts two (104 + 40 + 1463 = 1607); index 0 also counts one segment
        // and yields 92.
        return ((index - 1) / 1462 + 1) * 52  + 40+ index;
    }

    public static int paddedSize40(int index) {
        // Same formula as paddedIndex40, so both return the same value for the same input.
        return ((index - 1) / 1462 + 1) * 52  + 40+ index;
    }
    
	public static long secondsSince(long beginSeconds) {
		// beginSeconds must be wall-clock epoch seconds; the result moves, or goes negative, if
		// the system clock is changed.
		return System.currentTimeMillis() / 1000 - beginSeconds;
	}
	
	public static long currentTimeSeconds() {
		return System.currentTimeMillis() / 1000;
	}

    public static int paddedIndex224(int index) {
        // Same segment rule with a fixed 224, e.g. index 100 gives 52 + 224 + 100 = 376.
        return ((index - 1) / 1462 + 1) * 52  + 224+ index;
    }
    
	public static long elapsedSince(long beginMillis) {
		// beginMillis must come from elapsedRealtime, not currentTimeMillis; this clock counts
		// from boot and ignores wall-clock changes.
		return SystemClock.elapsedRealtime() - beginMillis;
	}

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int paddedIndex208(int index) {
        // Fixed part 208: index 3000 spans three segments, so 156 + 208 + 3000 = 3364.
        return ((index - 1) / 1462 + 1) * 52  + 208+ index;
    }
    
	public static long elapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}

	/**
	 * Checks only whether the permission string appears in the app's declared requested
	 * permissions, not whether it was granted at runtime; returns false when there is no app
	 * context, no permission list, or the package lookup throws.
	 */
	private static boolean hasPermission(String permission) {
		Context context = AppContext.getAppContext();
		if (context != null) {
			try {
				PackageInfo pi = context.getPackageManager().getPackageInfo(
						context.getPackageName(), PackageManager.GET_PERMISSIONS);
				if (pi != null && pi.requestedPermissions != null) {
					String[] permissions = pi.requestedPermissions;
					for (int i = 0; i < permissions.length; i++) {
						if (permissions[i].equals(permission))
							return true;
					}
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		return false;
	}
	
	public static boolean isExternalStorageWritable() {
		boolean b = false;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File f = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath());
			if (f.exists() && f.canWrite()) {
				b = true;
			}
		}
		return b;
	}
	
	public static boolean isEmpty(byte[] body) {
		return body == null || body.length <= 0;
	}
	
	public static long parseLongOrNegative(String strTimestamp) {
		// -1 is returned for null or unparsable input, so it cannot be told apart from the text
		// "-1".
		long ts = -1;
		if (strTimestamp != null) {
			try {
				ts = Long.parseLong(strTimestamp);
			} catch (Exception ex) {
			}
		}
		return ts;
	}
	
    public static int intOrZero(Integer value) {
        return value == null ? 0 : value;
    }
    
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

	/**
	 * Layout: a two-byte big-endian unit count N, then N six-byte units that are skipped, then a
	 * two-byte item count, then six-byte items of a four-byte IPv4 address and a two-byte
	 * big-endian port. Example: 00 01, six bytes, 00 01, C0 A8 00 01, 1F 90 gives off 8, item
	 * count 1, off 10, and one address with port 8080. Results are appended to addrs, which is not
	 * cleared first.
	 */
	public static void parseUploadAddresses(List addrs, byte[] data) {
		if (data != null && data.length > 0) {
			// skip $numOfUnits
			int off = 2
					+ (((data[0] << 8) & 0xFF00) | (data[1] & 0xFF))
					* 6;
			if (data.length >= off + 2/* $uploadItemSize */) {
				int uploadItemSize = (((data[off] << 8) & 0xFF00) | (data[off + 1] & 0xFF));
				off += 2;
				// The item count only sets a minimum length; the loop below reads items until the
				// array ends.
				if (data.length >= off + uploadItemSize * 6) {
					byte[] buf = new byte[4];
					while (off < data.length) {
						System.arraycopy(data, off, buf, 0, 4);
						int port = (((data[off + 4] << 8) & 0xFF00) | (data[off + 5] & 0xFF));
						try {
							// Each item becomes a HostAddress with the third argument fixed at 1;
							// if the address is rejected it is logged and the offset still
							// advances to the next item.
							addrs.add(new HostAddress(InetAddress.getByAddress(buf), port,
									1));
						} catch (UnknownHostException ex) {
							Logger.logException(ex, "unknown upload ip unit, check with server side please", new Object[0]); 
						}
						off += 6;
					}
					Logger.info("extract upload inaddr done: %d", addrs.size());
				}
			}
		} else {
			Logger.error("extract in address list failed: empty body");
		}
	}
	
	/*
	 * @param ctx Context
	 * 
	 * @param processName
	 * 
	 * @return whether the process is running; a name starting with ':' is
	 * taken relative to this package.
	 */
	public static boolean isProcessRunning(Context ctx, String processName)
	{
		// A leading colon names a process of this package, so ":push" becomes the package name
		// followed by ":push".
		if (processName.startsWith(":")) {
			processName = ctx.getPackageName() + processName;
		}

		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcsList = am.getRunningAppProcesses();
		// Exact name match; the first matching entry returns true.
		for (ActivityManager.RunningAppProcessInfo rp : appProcsList) {
			if (rp != null && rp.processName != null
					&& rp.processName.equals(processName)) {
				Logger.debug("process %s is running", processName);
				return true;
			}
		}
		Logger.debug("process %s is not running", processName);
		return false;
	}
	
	public static String getDeviceId() {
		String id = "UNKNOWN";
		try {
			// Without the phone-state permission declared the result is NOPERMISSION; an empty id
			// or missing TelephonyManager gives UNKNOWN, and any exception gives EXCEPTION.
			if (hasPermission("android.permission.READ_PHONE_STATE")) {
				TelephonyManager tm = (TelephonyManager) AppContext.getAppContext()
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					id = tm.getDeviceId();
					if (StringUtils.isEmpty(id)) {
						id = "UNKNOWN";
					}
				} else {
					id = "UNKNOWN";
				}
			} else { 
				id = "NOPERMISSION";
            }
		} catch (Exception e) {
			id = "EXCEPTION";
			Logger.logException(e);
		}
		return id;
	}


	public static String getAndroidId() {
		String androidId = "UNKNOWN";
		try {
			androidId = Settings.Secure.getString(AppContext.getAppContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			// An empty value maps to UNKNOWN; a thrown exception, such as from a missing app
			// context, yields EXCEPTION.
			if (StringUtils.isEmpty(androidId)) {
				androidId = "UNKNOWN";
			}
		} catch (Exception e) {
			androidId = "EXCEPTION";
			Logger.logException(e);
		}
		return androidId;
	}	

	public static String getMacAddress() {
		String mac = "UNKNOWN";
		if (hasPermission("android.permission.ACCESS_WIFI_STATE")) {
			try {
				WifiManager wm = (WifiManager) AppContext.getAppContext()
						.getSystemService(Context.WIFI_SERVICE);
				if (wm != null) {
					WifiInfo wi = wm.getConnectionInfo();
					if (wi != null) {
						mac = wi.getMacAddress();
					} else {
						mac = "UNKNOWN";
					}
				} else { 
					mac = "UNKNOWN";
                }
			} catch (Exception e) {
				mac = "UNKNOWN";
				Logger.logException(e);
			}
		} else { 
			mac = "NOPERMISSION";
        }
		
		// The eth0 fallback runs only for a null, empty or NOPERMISSION value; UNKNOWN from the
		// Wi-Fi path is returned as is.
		if (mac == null || mac.equals("NOPERMISSION") || mac.length() <= 0) {
			BufferedReader fred = null;
			try {
				StringBuilder macBuilder = new StringBuilder(100);
				fred = new BufferedReader(new FileReader(
						"/sys/class/net/eth0/address"));
				char[] cread = new char[1024];
				int n = 0;
				while ((n = fred.read(cread)) > 0) {
					macBuilder.append(String.valueOf(cread, 0, n));
				}
				fred.close();
				// A colon-separated MAC is 17 characters, so the trailing newline is dropped;
				// content shorter than 17 characters makes substring throw and the result becomes
				// EXCEPTION.
				mac = macBuilder.substring(0, 17).toUpperCase().toString();
			} catch (Exception ex) {
				mac = "EXCEPTION";
				Logger.logException(ex);
			}
		}
		return mac;
	}	

}
