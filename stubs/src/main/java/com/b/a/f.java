// Stand-in for the shrunk protobuf-lite runtime's CodedInputStream (com.b.a.f): hands on to
// protobuf-java's CodedInputStream. The readable members serve messages written since.
package com.b.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class f {

    private final CodedInputStream input;

    f(CodedInputStream input) {
        this.input = input;
    }

    /** readTag */
    public int a() throws IOException {
        return input.readTag();
    }

    /** skipField */
    public boolean b(int tag) throws IOException {
        return input.skipField(tag);
    }

    /** readMessage */
    public Object a(s parser, i extensionRegistry) throws IOException {
        return input.readMessage(parser, extensionRegistry.a);
    }

    /** readInt64 */
    public long b() throws IOException {
        return input.readInt64();
    }

    /** readRawVarint32 (int32 values and lengths) */
    public int f() throws IOException {
        return input.readRawVarint32();
    }

    /** readInt32 */
    public int c() throws IOException {
        return input.readInt32();
    }

    /** pushLimit */
    public int c(int byteLimit) throws IOException {
        return input.pushLimit(byteLimit);
    }

    /** popLimit */
    public void d(int oldLimit) {
        input.popLimit(oldLimit);
    }

    /** getBytesUntilLimit */
    public int g() {
        return input.getBytesUntilLimit();
    }

    public ByteString readBytes() throws IOException {
        return input.readBytes();
    }

    public boolean readBool() throws IOException {
        return input.readBool();
    }
}
