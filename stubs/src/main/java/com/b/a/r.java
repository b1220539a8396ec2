// Stand-in for the shrunk protobuf-lite runtime's MessageLiteOrBuilder (com.b.a.r): the app's
// *OrBuilder interfaces extend it and call none of its members.
package com.b.a;

public interface r {
}
