// Stand-in for the shrunk commons-httpclient 3.x Wire (org.apache.a.a.as): the bytes read through
// a wire-logging stream are written to the log.
package org.apache.a.a;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public class as {

    private static final String TAG = "httpclient.wire";

    /** input(byte[], int, int) */
    public void a(byte[] b, int off, int len) {
        Log.d(TAG, "<< \"" + new String(b, off, len, StandardCharsets.ISO_8859_1) + "\"");
    }

    /** input(byte[]) */
    public void b(byte[] b) {
        a(b, 0, b.length);
    }
}
