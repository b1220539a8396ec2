/*
 * Loads the native_utils library when the class initializes, then offers HTTP helpers: building a
 * request URL from a device id, a number derived from it natively and the version code, running a
 * GET through AndroidHttpClient or HttpURLConnection with a caller's callback while the connection
 * is open, and parsing host and port out of a URL. Each request helper releases its client or
 * connection in a finally block, so callbacks must finish reading before they return.
 */
package com.zentezo.carfm.util;

import android.net.http.AndroidHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import com.zentezo.carfm.AppContext;
import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.net.heartbeat.HostAddress;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public final class NetUtils {

    static {
        System.loadLibrary("native_utils");
    }

    public static String getUserAgent(String str) {
        return String.format("Demoradio Android %s %s", new Object[]{str, Integer.valueOf(AppInfoUtils.getVersionCode(AppContext.getAppContext()))});
    }

    public static String buildRequestUrl(String url, String uuid) {
        StringBuilder sb = new StringBuilder(url.length() + 256);
        // The mask keeps the low 32 bits of NativeUtils.abcd's result as an unsigned number, so a
        // result of -1 is sent as gid=4294967295.
        sb.append(url).append("?did=").append(uuid).append("&gid=").append(NativeUtils.abcd(uuid) & 4294967295L).append("&ver=").append(AppInfoUtils.getVersionCode(AppContext.getAppContext())).append("&pf=0");
        url = sb.toString();
        Logger.error("getFormatedUrl url = %s", url);
        return url;
    }

    public static void executeHttpGet(String url, String userAgent, Map headers, ResponseCallback responseCallback) throws Exception {
        AndroidHttpClient httpClient = AndroidHttpClient.newInstance(userAgent);
        HttpGet httpGet = new HttpGet(url);
        HttpResponse response;
        if(headers != null && headers.size() > 0){
            String key;
            // Each map key and value must be a String, or the casts throw ClassCastException
            // before the request is sent.
            for(Iterator iterator1 = headers.keySet().iterator(); iterator1.hasNext(); httpGet.addHeader(key, (String)headers.get(key)))
                key = (String)iterator1.next();
        }
        try {
            response = httpClient.execute(httpGet);
            // The callback runs while the client is still open; the response body cannot be read
            // after this method returns.
            responseCallback.onResponse(response);
        } catch (Exception e){
            throw e;
        }
        finally{
            // The client closes whether the request and the callback return or throw.
            httpClient.close();
        }

    }

    public static void connectAndHandle(String host, Map headers, ConnectionCallback connectionCallback) throws Exception {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(host).openConnection();
            connection.setDoInput(true);
            connection.setAllowUserInteraction(true);
            connection.setRequestMethod("GET");
            if(!StringUtils.isEmpty(null)) {
                connection.setRequestProperty("User-agent", null);
            }
            String key;
            // Unlike executeHttpGet, headers must not be null here, since size() is called on it
            // without a check.
            if(headers.size() > 0) {
                for(Iterator iterator = headers.keySet().iterator(); iterator.hasNext(); connection.setRequestProperty(key, (String)headers.get(key))) {
                    key = (String)iterator.next();
                }
            }

            connection.connect();
            // The callback gets the connection after connect(); failures are logged and rethrown,
            // and the connection is disconnected either way.
            connectionCallback.onConnection(connection);
        }
        catch(Exception e) {
            Logger.logException(e);
            throw e;
        }
        finally {
            if(connection != null) {
                connection.disconnect();
            }
        }

    }

    public static HostAddress[] resolveAddresses(String url) {
        HostAddress[] addresses;
        try {
            URL parsedUrl = new URL(url);
            int port = parsedUrl.getPort();
            if(port <= 0) {
                port = 80;
            }
            addresses = HostAddress.createAddresses(parsedUrl.getHost(), new int[]{port});
        }
        catch(MalformedURLException e) {
            e.printStackTrace();
            addresses = null;
        }
        return addresses;
    }

    public static String getHost2(String host) {
        String str = null;
        try {
            str = new URL(host).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return str;
    }
}
