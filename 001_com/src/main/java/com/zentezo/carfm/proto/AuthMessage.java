/*
 * Encodes and decodes an auth request as a protocol buffers message. The stream constructor reads
 * tagged fields and marks each one seen in bitField; writeTo and getSerializedSize emit only the
 * marked fields, in field-number order. sessionId and appName hold either a String or the
 * ByteString read from the wire, while payload always stays raw bytes and flags is a varint.
 * parseFrom decodes a whole byte array through PARSER, and newBuilder hands out an
 * AuthMessageBuilder.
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
 * Op 1 body. Presence bits (bitField): 0x1 header, 0x2 sessionId, 0x4 appName, 0x8 payload, 0x10
 * flags. Field numbers follow the field order.
 */
public final class AuthMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new AuthMessage(input, extensionRegistry);
        }
    };

    /**
     * An absent header reads as Header's default instance rather than null.
     */
    public Header header = Header.getDefaultInstance();
    public Object sessionId = "";
    public Object appName = "";
    /**
     * payload is kept as raw bytes and never decoded as text, unlike sessionId and appName.
     */
    public ByteString payload = ByteString.EMPTY;
    public int flags = 0;
    /**
     * Only parsing sets these bits; a field assigned directly keeps its bit clear and is not
     * written.
     */
    public int bitField;

    public AuthMessage() {
    }

    AuthMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // The tags here are 10 for field 1 as a message, 18, 26 and 34 for fields 2 to 4
                // length-delimited, and 40 for field 5 as a varint (5 shifted left by 3, OR 0).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bitField |= 0x1;
                        header = (Header) input.readMessage(Header.PARSER, extensionRegistry);
                        break;
                    case 18:
                        bitField |= 0x2;
                        sessionId = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        appName = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        payload = input.readBytes();
                        break;
                    case 40:
                        bitField |= 0x10;
                        flags = input.readInt32();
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
            // The partly filled message travels on the exception, so a caller can see what was
            // read before the error.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped, so callers have only InvalidProtocolBufferException to
            // handle.
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static AuthMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Truncated or malformed bytes throw InvalidProtocolBufferException; the cast holds
        // because PARSER only ever builds an AuthMessage.
        return (AuthMessage) PARSER.parseFrom(data);
    }

    public static AuthMessageBuilder newBuilder() {
        return new AuthMessageBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in order 1 to 5. Unknown fields were skipped during parsing, so a parsed
        // message that is written again leaves them out.
        if ((bitField & 0x1) == 0x1) {
            output.writeMessage(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(sessionId));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(appName));
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, payload);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeInt32(5, flags);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Sums exactly what writeTo writes; for example, flags 1 alone takes 2 bytes, the tag byte
        // 40 and the varint 1.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(sessionId));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, bytes(appName));
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(4, payload);
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt32Size(5, flags);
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
        // A String is encoded as UTF-8 on every call, once for sizing and again for writing; a
        // ByteString is used as it is.
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
