/*
 * Carries the identity fields of a request: the stream constructor decodes them from wire format,
 * writeTo encodes them, and HeaderBuilder assembles new ones. deviceId, accountId, channel and
 * userId are typed Object because they hold a String when set through the builder or left at
 * default, and a ByteString after parsing. bytes() turns either form into a ByteString whenever
 * the message is sized or written. Presence bits in bitField decide which fields are emitted, and
 * the shared DEFAULT_INSTANCE has none set.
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
 * Field 1 of every request: who is asking. Presence bits (bitField): 0x1 clientType, 0x2 deviceId,
 * 0x4 accountId, 0x8 channel, 0x10 uid, 0x20 userId. Field numbers follow the field order.
 */
public final class Header extends j {

    /**
     * Each call builds a fresh Header from the stream; ListMessage uses this parser for its nested
     * header.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Header(input, extensionRegistry);
        }
    };
    /**
     * Shared instance with bitField 0; ListMessage starts with it as its header, and
     * ListMessageBuilder checks for it by identity before merging.
     */
    private static final Header DEFAULT_INSTANCE = new Header();

    public int clientType = 0;
    /**
     * Holds a String when set or default and a ByteString once parsed; bytes() accepts both.
     */
    public Object deviceId = "";
    public Object accountId = "";
    public Object channel = "";
    public long uid = 0L;
    public Object userId = "";
    public int bitField;

    public Header() {
    }

    Header(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        clientType = input.readInt32();
                        break;
                    case 18:
                        bitField |= 0x2;
                        // Kept as the raw ByteString read from the wire; it is not turned into a
                        // String here.
                        deviceId = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        accountId = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        channel = input.readBytes();
                        break;
                    case 40:
                        bitField |= 0x10;
                        // Field 5 is a 64-bit varint, so its tag is (5 << 3) | 0 = 40.
                        uid = input.readInt64();
                        break;
                    case 50:
                        bitField |= 0x20;
                        userId = input.readBytes();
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

    public static Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HeaderBuilder newBuilder() {
        return new HeaderBuilder();
    }

    /**
     * Starts a builder that already holds every field the prototype has marked set, and only
     * those.
     */
    public static HeaderBuilder newBuilder(Header prototype) {
        return new HeaderBuilder().mergeFrom(prototype);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, clientType);
        }
        if ((bitField & 0x2) == 0x2) {
            // A String value is encoded to UTF-8 again each time writeTo or getSerializedSize
            // runs.
            output.writeBytes(2, bytes(deviceId));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(accountId));
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, bytes(channel));
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeInt64(5, uid);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBytes(6, bytes(userId));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, clientType);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(deviceId));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, bytes(accountId));
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(4, bytes(channel));
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt64Size(5, uid);
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeBytesSize(6, bytes(userId));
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
        // A value that is neither a String nor a ByteString fails the cast.
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
