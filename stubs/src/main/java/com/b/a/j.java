// Stand-in for the shrunk protobuf-lite runtime's GeneratedMessageLite (com.b.a.j): protobuf-java's
// GeneratedMessageLite, whose writeTo, getSerializedSize and isInitialized each message overrides.
// The app's messages have builders of their own (newBuilder()), not protobuf's, so the members
// that GeneratedMessageLite leaves abstract for those are given here once.
package com.b.a;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public abstract class j extends GeneratedMessageLite {

    protected j() {
    }

    protected j(byte noInit) {
    }

    /**
     * Generated messages return a builder here and from toBuilder; this stub throws for both, as
     * it does for getDefaultInstanceForType.
     */
    @Override
    public MessageLite.Builder newBuilderForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite getDefaultInstanceForType() {
        throw new UnsupportedOperationException();
    }
}
