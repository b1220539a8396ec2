// Stand-in for the shrunk protobuf-lite runtime's GeneratedMessageLite.Builder (com.b.a.k):
// the clone bridges a()/b() and isInitialized c() the app's builders implement, and a public
// addAll a(values, list) handing on to protobuf-java's AbstractMessageLite.Builder.addAll.
package com.b.a;

import com.google.protobuf.AbstractMessageLite;

import java.util.Collection;

public abstract class k extends b {

    public abstract b a();

    public abstract k b();

    public abstract boolean c();

    /** addAll */
    public static void a(Iterable values, Collection list) {
        Lists.add(values, list);
    }

    // Only a subclass may call protobuf-java's protected addAll.
    private abstract static class Lists extends AbstractMessageLite.Builder {
        static void add(Iterable values, Collection list) {
            addAll(values, list);
        }
    }
}
