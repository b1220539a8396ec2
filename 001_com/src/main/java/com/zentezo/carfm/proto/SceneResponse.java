/*
 * Carries an optional int32 code to and from protobuf wire form, tracking its presence in flags
 * rather than a field named bitField. PARSER creates each instance through the stream constructor,
 * which sets the code and flag bit 0x1 when tag 8 arrives. Callers building a message use setCode,
 * and writeTo and getSerializedSize emit field 1 only while that bit is set.
 */
package com.zentezo.carfm.proto;

import com.b.a.j;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Op 56 reply; flags holds the presence bits. Presence bits (flags): 0x1 code. Field numbers follow
 * the field order.
 */
public final class SceneResponse extends j {

    /**
     * Raw parser: results come back as Object and parseFrom casts them.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SceneResponse(input, extensionRegistry);
        }
    };

    public int code = 0;
    public int flags;

    public SceneResponse() {
    }

    SceneResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // readTag gives 0 at end of input; 8 is field 1 with varint wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // The flag is set before readInt32, so a failed read leaves the bit set
                        // while code is still 0.
                        flags |= 0x1;
                        code = input.readInt32();
                        break;
                    default:
                        // Unknown fields are skipped; parsing stops when input.skipField says so.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The exception carries the fields decoded so far.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static SceneResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SceneResponse) PARSER.parseFrom(data);
    }

    /**
     * Marks the field present so writeTo includes it even when the value is 0; returns this so
     * calls can be chained.
     */
    public final SceneResponse setCode(int value) {
        flags |= 0x1;
        this.code = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((flags & 0x1) == 0x1) {
            output.writeInt32(1, code);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((flags & 0x1) == 0x1) {
            // Example: code 0 costs 2 bytes, 200 costs 3, and any negative code costs 11, because
            // it is encoded as a sign-extended varint.
            size += CodedOutputStream.computeInt32Size(1, code);
        }
        return size;
    }

    /**
     * Nothing is required, so a message is always initialized.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }
}
