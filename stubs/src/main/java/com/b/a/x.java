// Stand-in for the shrunk protobuf-lite runtime's UninitializedMessageException (com.b.a.x):
// protobuf-java's exception, thrown by the app's packets without a list of missing fields.
package com.b.a;

import com.google.protobuf.UninitializedMessageException;

import java.util.Collections;

public class x extends UninitializedMessageException {

    public x() {
        super(Collections.<String>emptyList());
    }
}
