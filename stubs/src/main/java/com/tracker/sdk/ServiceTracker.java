// Stand-in for the tracking SDK's com.tracker.sdk.ServiceTracker: track() writes the tracked
// service to the log.
package com.tracker.sdk;

import android.util.Log;

public final class ServiceTracker {

    public static void track(String service) {
        Log.d("ServiceTracker", "track " + service);
    }
}
