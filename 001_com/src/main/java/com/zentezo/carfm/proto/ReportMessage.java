/*
 * Carries a Header, four int32 values and a key, and encodes and decodes them in protocol buffer
 * wire format without generated support code. A message comes either from the stream constructor,
 * which marks each field it reads in bitField, or from ReportMessageBuilder through newBuilder,
 * whose build copies values and bits in. writeTo and getSerializedSize test the same bits in the
 * same order, so the measured size matches the bytes written. key may hold a String from the
 * builder or a ByteString from the parser, and bytes turns either into wire bytes.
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
 * Op 55 body: "<radioId>@id" (or "<cursor>@fm"), the page and the stamp the app holds. Presence
 * bits (bitField): 0x1 header, 0x2 pageIndex, 0x4 pageCount, 0x8 flags, 0x10 maxRetries, 0x20 key.
 * Field numbers follow the field order.
 */
public final class ReportMessage extends j {

    /**
     * The reading constructor is the only route from bytes to a message, and parseFrom casts what
     * this parser returns.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ReportMessage(input, extensionRegistry);
        }
    };

    public Header header = Header.getDefaultInstance();
    public int pageIndex = 0;
    public int pageCount = 0;
    public int flags = 0;
    public int maxRetries = 0;
    public Object key = "";
    public int bitField;

    public ReportMessage() {
    }

    ReportMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // Tags are field number << 3 | wire type. 10 is field 1, length-delimited. 16, 24,
                // 32 and 40 are fields 2 to 5 as varints. 50 is field 6, length-delimited. 0 ends
                // the loop at end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bitField |= 0x1;
                        // A second header on the wire replaces the first instead of being merged
                        // into it.
                        header = (Header) input.readMessage(Header.PARSER, extensionRegistry);
                        break;
                    case 16:
                        bitField |= 0x2;
                        pageIndex = input.readInt32();
                        break;
                    case 24:
                        bitField |= 0x4;
                        pageCount = input.readInt32();
                        break;
                    case 32:
                        bitField |= 0x8;
                        flags = input.readInt32();
                        break;
                    case 40:
                        bitField |= 0x10;
                        maxRetries = input.readInt32();
                        break;
                    case 50:
                        bitField |= 0x20;
                        // The raw ByteString is kept here, so a parsed message holds bytes while a
                        // built one holds a String; both serialize the same way through bytes.
                        key = input.readBytes();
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
            // Attaching the partly filled message lets the caller recover the fields parsed before
            // the error.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ReportMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ReportMessage) PARSER.parseFrom(data);
    }

    public static ReportMessageBuilder newBuilder() {
        return new ReportMessageBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeMessage(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt32(2, pageIndex);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeInt32(3, pageCount);
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeInt32(4, flags);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeInt32(5, maxRetries);
        }
        if ((bitField & 0x20) == 0x20) {
            // Written under field number 6, which matches tag 50 in the parser, so key survives a
            // write followed by a re-parse.
            output.writeBytes(6, bytes(key));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt32Size(2, pageIndex);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt32Size(3, pageCount);
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeInt32Size(4, flags);
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt32Size(5, maxRetries);
        }
        if ((bitField & 0x20) == 0x20) {
            // This must use the same conversion as writeTo. For example, key "ab" costs 4 bytes:
            // one for the tag, one for the length and two for the UTF-8 text.
            size += CodedOutputStream.computeBytesSize(6, bytes(key));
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
        // A String is encoded to UTF-8 again on every call, while a ByteString is used as it
        // stands.
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
