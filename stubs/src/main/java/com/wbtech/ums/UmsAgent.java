// Stand-in for the analytics agent (Cobub Razor) com.wbtech.ums.UmsAgent, which is not on Maven
// Central: the static calls the app makes. Settings are kept through Persistent; client data,
// events and activity times are posted as JSON to the configured host, one at a time off the
// calling thread. A failed post is logged.
package com.wbtech.ums;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.wbtech.ums.common.Persistent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UmsAgent {

    private static final String TAG = "UmsAgent";
    // A resume within this time of the last pause continues the session.
    private static final long SESSION_CONTINUE_MILLIS = 30 * 1000L;
    private static final int TIMEOUT_MILLIS = 10 * 1000;

    private static final ExecutorService poster = Executors.newSingleThreadExecutor();
    private static String sessionId;
    private static String activity;
    private static long resumeMillis;

    public static void setBaseURL(Context context, String url) {
        Persistent.setHost(context, url);
    }

    public static void setDeviceId(Context context, String deviceId) {
        Persistent.setDeviceId(context, deviceId);
    }

    public static void bindUserIdentifier(Context context, String identifier) {
        Persistent.setIdentifier(context, identifier);
    }

    public static void postClientData(Context context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            JSONObject data = base(context)
                    .put("platform", "android")
                    .put("os_version", Build.VERSION.RELEASE)
                    .put("modulename", Build.MODEL)
                    .put("language", Locale.getDefault().toString())
                    .put("resolution", metrics.widthPixels + "x" + metrics.heightPixels);
            post(context, "/ums/postClientData", data);
        } catch (JSONException e) {
            Log.w(TAG, "client data", e);
        }
    }

    public static void onEvent(Context context, String eventId) {
        try {
            post(context, "/ums/postEvent", base(context)
                    .put("event_identifier", eventId)
                    .put("activity", context.getClass().getName())
                    .put("acc", 1));
        } catch (JSONException e) {
            Log.w(TAG, "event " + eventId, e);
        }
    }

    public static void onEvent(Context context, String eventId, String label, int acc, int value) {
        try {
            post(context, "/ums/postEvent", base(context)
                    .put("event_identifier", eventId)
                    .put("activity", context.getClass().getName())
                    .put("label", label)
                    .put("acc", acc)
                    .put("value", value));
        } catch (JSONException e) {
            Log.w(TAG, "event " + eventId, e);
        }
    }

    public static void onResume(Context context) {
        long now = System.currentTimeMillis();
        if (sessionId == null
                || now - Persistent.getSessionTime(context, 0L) > SESSION_CONTINUE_MILLIS) {
            sessionId = Persistent.getDeviceId(context) + "-" + now;
        }
        activity = context.getClass().getName();
        resumeMillis = now;
    }

    public static void onPause(Context context) {
        long now = System.currentTimeMillis();
        Persistent.saveSessionTime(context);
        if (activity == null) {
            return;
        }
        try {
            post(context, "/ums/postActivityLog", base(context)
                    .put("session_id", sessionId)
                    .put("activities", activity)
                    .put("start_millis", resumeMillis)
                    .put("end_millis", now)
                    .put("duration", now - resumeMillis));
        } catch (JSONException e) {
            Log.w(TAG, "activity log", e);
        }
        activity = null;
    }

    private static JSONObject base(Context context) throws JSONException {
        String version;
        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return new JSONObject()
                .put("deviceid", Persistent.getDeviceId(context))
                .put("userid", Persistent.getIdentifier(context))
                .put("version", version)
                .put("time", System.currentTimeMillis());
    }

    private static void post(Context context, String path, final JSONObject data) {
        final String url = Persistent.getHost(context) + path;
        poster.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MILLIS);
                    connection.setReadTimeout(TIMEOUT_MILLIS);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(data.toString().getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        Log.w(TAG, "post " + url + " answered " + code);
                    }
                } catch (IOException e) {
                    Log.w(TAG, "post " + url + " failed", e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
