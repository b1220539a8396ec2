// Stand-in for the shrunk commons-httpclient 3.x LangUtils (org.apache.a.a.f.e): hands on to
// httpcore's LangUtils, which has the same equals and hashCode folding.
package org.apache.a.a.f;

import org.apache.http.util.LangUtils;

public final class e {

    /** equals */
    public static boolean a(Object obj1, Object obj2) {
        return LangUtils.equals(obj1, obj2);
    }

    /** hashCode(seed, obj) */
    public static int a(int seed, Object obj) {
        return LangUtils.hashCode(seed, obj);
    }
}
