// Stand-in for the shrunk protobuf-lite runtime's CodedOutputStream (com.b.a.g): hands on to
// protobuf-java's CodedOutputStream. The readable members serve messages written since.
package com.b.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public final class g {

    private final CodedOutputStream output;

    g(CodedOutputStream output) {
        this.output = output;
    }

    /** writeMessage */
    public void a(int fieldNumber, MessageLite value) throws IOException {
        output.writeMessage(fieldNumber, value);
    }

    /** writeInt64 */
    public void a(int fieldNumber, long value) throws IOException {
        output.writeInt64(fieldNumber, value);
    }

    /** writeInt32 */
    public void a(int fieldNumber, int value) throws IOException {
        output.writeInt32(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        output.writeBytes(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        output.writeBool(fieldNumber, value);
    }

    /** computeMessageSize */
    public static int b(int fieldNumber, MessageLite value) {
        return CodedOutputStream.computeMessageSize(fieldNumber, value);
    }

    /** computeInt64Size */
    public static int b(int fieldNumber, long value) {
        return CodedOutputStream.computeInt64Size(fieldNumber, value);
    }

    /** computeInt32Size */
    public static int b(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeInt32SizeNoTag */
    public static int a(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, ByteString value) {
        return CodedOutputStream.computeBytesSize(fieldNumber, value);
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return CodedOutputStream.computeBoolSize(fieldNumber, value);
    }
}
