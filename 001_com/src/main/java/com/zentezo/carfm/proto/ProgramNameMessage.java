/*
 * Reports a program's new name together with a code and the program id, as three optional fields
 * whose presence bits sit in flags. Parsing stores the name as a raw ByteString, and getName
 * decodes it on first use. The setters set both value and bit, so writeTo and getSerializedSize
 * include each set field.
 */
package com.zentezo.carfm.proto;

import com.b.a.j;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Wrap 61452: a renamed program; flags holds the presence bits. Presence bits (flags): 0x1 code,
 * 0x2 programId, 0x4 name. Field numbers follow the field order.
 */
public final class ProgramNameMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProgramNameMessage(input, extensionRegistry);
        }
    };

    public int code = 0;
    public long programId = 0L;
    /**
     * Holds a String after setName or after getName has decoded valid bytes, and a ByteString
     * straight after parsing.
     */
    public Object name = "";
    public int flags;

    public ProgramNameMessage() {
    }

    ProgramNameMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags 8, 16 and 26 are field 1 and field 2 as varints and field 3
                    // length-delimited, matching code, programId and name.
                    case 8:
                        flags |= 0x1;
                        code = input.readInt32();
                        break;
                    case 16:
                        flags |= 0x2;
                        programId = input.readInt64();
                        break;
                    case 26:
                        flags |= 0x4;
                        name = input.readBytes();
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
     * An empty array leaves flags at 0, so getName then returns the empty-string default.
     */
    public static ProgramNameMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ProgramNameMessage) PARSER.parseFrom(data);
    }

    /**
     * Decodes the stored bytes as UTF-8 and caches the String in name only when the bytes are
     * valid UTF-8. Invalid input is therefore decoded again on each call and keeps its original
     * bytes for writeTo.
     */
    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            name = value;
        }
        return value;
    }

    public final ProgramNameMessage setCode(int value) {
        flags |= 0x1;
        this.code = value;
        return this;
    }

    public final ProgramNameMessage setProgramId(long value) {
        flags |= 0x2;
        this.programId = value;
        return this;
    }

    /**
     * Any String is accepted; bytes() encodes it as UTF-8 when the message is written or sized.
     */
    public final ProgramNameMessage setName(String value) {
        flags |= 0x4;
        this.name = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((flags & 0x1) == 0x1) {
            output.writeInt32(1, code);
        }
        if ((flags & 0x2) == 0x2) {
            output.writeInt64(2, programId);
        }
        if ((flags & 0x4) == 0x4) {
            // A name of "abc" is written as 0x1A, the length 3, then the three bytes: five bytes
            // in all.
            output.writeBytes(3, bytes(name));
        }
    }

    @Override
    public final int getSerializedSize() {
        // Tests the same bits as writeTo, so the size matches the bytes actually written.
        int size = 0;
        if ((flags & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, code);
        }
        if ((flags & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt64Size(2, programId);
        }
        if ((flags & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, bytes(name));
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

    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
