/*
 * Reports the removal of a program as two optional fields, an int32 code and an int64 program id,
 * with presence bits in flags. The parsing constructor sets a bit for each field it reads, and
 * writeTo and getSerializedSize emit or count only the fields whose bit is set. There are no
 * setters, so code that builds this message must set the bit in flags alongside the public field,
 * or the field is not written.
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
 * Wrap 61453: a removed program; flags holds the presence bits. Presence bits (flags): 0x1 code,
 * 0x2 programId. Field numbers follow the field order.
 */
public final class ProgramRemoveMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProgramRemoveMessage(input, extensionRegistry);
        }
    };

    /**
     * Read and written as int32; a negative code is sign-extended and takes ten bytes on the wire.
     */
    public int code = 0;
    public long programId = 0L;
    public int flags;

    public ProgramRemoveMessage() {
    }

    ProgramRemoveMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 and tag 16 is field 2, both varints.
                    case 8:
                        flags |= 0x1;
                        code = input.readInt32();
                        break;
                    case 16:
                        flags |= 0x2;
                        programId = input.readInt64();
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
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    /**
     * Returns a message with whatever fields were present; absent ones keep 0 and leave their bit
     * clear.
     */
    public static ProgramRemoveMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ProgramRemoveMessage) PARSER.parseFrom(data);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((flags & 0x1) == 0x1) {
            output.writeInt32(1, code);
        }
        if ((flags & 0x2) == 0x2) {
            output.writeInt64(2, programId);
        }
    }

    @Override
    public final int getSerializedSize() {
        // With code 1 and programId 5 the output is 08 01 10 05, so this returns 4.
        int size = 0;
        if ((flags & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, code);
        }
        if ((flags & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt64Size(2, programId);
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
