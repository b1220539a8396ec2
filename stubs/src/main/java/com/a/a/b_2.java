// Stand-in for the crash reporter's client (com.a.a.b_2), which the app never initialises: what
// it would send is written to the log.
package com.a.a;

import android.util.Log;

public final class b_2 {

    private static final String TAG = "CrashReport";

    /** setUser(id, email, name) */
    public static void a(String id, String email, String name) {
        Log.i(TAG, "user id=" + id + " email=" + email + " name=" + name);
    }

    /** notify */
    public static void a(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }

    /** notify with a context */
    public static void a(Throwable throwable, String context) {
        Log.e(TAG, "report context=" + context, throwable);
    }
}
