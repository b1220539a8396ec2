// Stand-in for the shrunk protobuf-lite runtime's GeneratedMessageLite (com.b.a.j): hands on to
// protobuf-java's GeneratedMessageLite, whose writeTo, getSerializedSize and isInitialized (and
// so toByteArray) run the app's a(g), b() and c(). A message's static parseFrom(byte[]) hands
// its PARSER to parseFrom(s, byte[]).
package com.b.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public abstract class j extends GeneratedMessageLite {

    protected j() {
    }

    protected j(byte noInit) {
    }

    /** writeTo */
    public abstract void a(g output) throws IOException;

    /** getSerializedSize */
    public abstract int b();

    /** isInitialized */
    public abstract boolean c();

    protected static Object parseFrom(s parser, byte[] data) throws l {
        try {
            return parser.parseFrom(data);
        } catch (l e) {
            throw e;
        } catch (InvalidProtocolBufferException e) {
            l wrapper = new l(e.getMessage());
            wrapper.a = e.getUnfinishedMessage();
            throw wrapper;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        a(new g(output));
    }

    @Override
    public final int getSerializedSize() {
        return b();
    }

    @Override
    public final boolean isInitialized() {
        return c();
    }

    // The app's messages have builders of their own (newBuilder()), not protobuf's.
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
