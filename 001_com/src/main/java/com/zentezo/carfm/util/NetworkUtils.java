/*
 * Answers questions about the device's network using ConnectivityManager; the simple checks return
 * false when the lookup throws.
 */
package com.zentezo.carfm.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** 网络工具类 */
public final class NetworkUtils {

    /** Wifi连接是否可用 */
    public static boolean isWifiConnected(Context context) {
        boolean connected = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Only the type of the active network is checked; no active network means false.
            connected = (info == null) ? false : (info.getType() == ConnectivityManager.TYPE_WIFI);
        }
        catch (Exception e) {
        }
        return connected;
    }
    
    /**
     * GPRS连接是否可用
     */
    public static boolean isMobileConnected(Context context) {
		boolean connected = false;
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			connected = (info == null) ? false : info.getType() == ConnectivityManager.TYPE_MOBILE;
		} catch (Exception e) {
		}
		return connected;
	}
    
    /**
     * Reset by every isWapConnected call, and set true only when a connected mobile network
     * reports "3gwap".
     */
    private static boolean usingWap = false;
    
    /**
     * 使用的是WAP网络
     */
	public static boolean isWapConnected(Context context)
	{
		usingWap = false;
		int wapCount = 0;
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Scans every network, not just the active one. A connected Wi-Fi, or a connected
			// mobile network whose extra info is not cmwap, 3gwap or uniwap, returns false at
			// once; otherwise the result is whether any connected mobile network was one of those
			// three. For example, a lone mobile network on "uniwap" counts 1 and gives true, while
			// adding a connected Wi-Fi gives false.
			NetworkInfo[] infos = manager.getAllNetworkInfo();
			for(int i = 0; i < infos.length; ++i)
			{
				NetworkInfo info = infos[i];
				if(info.isConnected())//只有连接的网络才进行判断
				{
					if(info.getType() == ConnectivityManager.TYPE_WIFI)//有可用的WIFI，自然不需要考虑到WAP问题
					{
						return false;
					}
					else if(info.getType() == ConnectivityManager.TYPE_MOBILE)//有连接的无线活动，进行判断是不是WAP
					{
						if (info.getExtraInfo().equalsIgnoreCase("cmwap"))
						{
							wapCount++;
						}
						else if (info.getExtraInfo().equalsIgnoreCase("3gwap"))
						{
							wapCount++;
							usingWap = true;
						}
						else if (info.getExtraInfo().equalsIgnoreCase("uniwap"))
						{
							wapCount++;
						}
						else//有一个无线活动不为WAP，就认为不需要走WAP了
						{
							return false;
						}
					}
				}
			}
		}
		catch (Exception e) {
		}
		// If the scan throws part way, the count reached so far still decides the result.
		return (wapCount > 0);
	}

    /** 网络是否可用 */
    public static boolean isNetworkConnected(Context context) {
        boolean avilable = true;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // True only when an active network exists and is CONNECTED; a CONNECTING or
            // DISCONNECTED one gives false.
            if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
				info.getTypeName();
				info.getSubtypeName();
				avilable =  true;
            } 
            else {
                if (info != null) {
					info.getTypeName();
				}
				if (info != null) {
					info.getSubtypeName();
				}
				avilable =  false;
            }

        } catch (Exception e) {
            avilable = false;
        }
        return avilable;
    }

}
