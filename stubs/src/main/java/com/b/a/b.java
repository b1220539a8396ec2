// Stand-in for the shrunk protobuf-lite runtime's AbstractMessageLite.Builder (com.b.a.b):
// the app only uses it as the return type of k.a().
package com.b.a;

public abstract class b {
}
