/*
 * Ad helpers: isAdEnabled always returns false. recordAdShown saves the current wall-clock time in
 * milliseconds under show_ad_time in the app preferences, with commit() writing synchronously.
 * userAgent is fixed once from the OS version when the class loads.
 */
package com.zentezo.carfm.ad;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.proto.AppInfo;

public final class AdHelper {
  private static final byte[] adKey = new byte[]{(byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0};
  public static final String userAgent = "LizhiFM For Car Android http " + AppInfo.osVersion;

  public static boolean isAdEnabled() {
    return false;
  }

  /**
   * Runs on resume; ads are switched off (isAdEnabled), so there is no ad to check for.
   */
  public static void checkAd() {
    if (!isAdEnabled()) {
      return;
    }
  }

  public static void recordAdShown() {
    AppContext.getPreferences().edit().putLong("show_ad_time", System.currentTimeMillis()).commit();
  }
}
