// Stand-in for commons-httpclient 3.x Wire, which is package-private in
// org.apache.commons.httpclient and so cannot be used from here: the bytes read through a
// wire-logging stream are written to the log.
package org.apache.a.a;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public class Wire {

    private static final String TAG = "httpclient.wire";

    public void input(byte[] b, int off, int len) {
        // Logs bytes unescaped in one call; httpclient's Wire escapes control bytes.
        Log.d(TAG, "<< \"" + new String(b, off, len, StandardCharsets.ISO_8859_1) + "\"");
    }

    public void input(byte[] b) {
        input(b, 0, b.length);
    }
}
