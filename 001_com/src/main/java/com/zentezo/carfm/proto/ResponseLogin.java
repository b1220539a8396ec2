/*
 * Holds a login reply of rcode, session text, a 64-bit uid and an opaque token, and converts it to
 * and from protocol buffer bytes. Parsing and the setters both mark fields in bitField, which
 * writeTo and getSerializedSize then check in field order. session is kept as raw bytes after
 * parsing and decoded to a String only when getSession is called. token stays raw bytes
 * throughout.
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
 * Op 1 reply: the session the server gives. Presence bits (bitField): 0x1 rcode, 0x2 session, 0x4
 * uid, 0x8 token. Field numbers follow the field order.
 */
public final class ResponseLogin extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ResponseLogin(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    /**
     * Holds either a String, from setSession or the default, or a ByteString, from parsing;
     * getSession and bytes handle both.
     */
    public Object session = "";
    public long uid = 0L;
    /**
     * token is kept as raw bytes and never decoded as text.
     */
    public ByteString token = ByteString.EMPTY;
    public int bitField;

    public ResponseLogin() {
    }

    ResponseLogin(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // Tags 8, 18, 24 and 34 are fields 1 to 4, with wire types varint,
                // length-delimited, varint and length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        rcode = input.readInt32();
                        break;
                    case 18:
                        bitField |= 0x2;
                        // The bytes are stored without decoding, so invalid UTF-8 does not fail
                        // the parse.
                        session = input.readBytes();
                        break;
                    case 24:
                        bitField |= 0x4;
                        // uid is read as a 64-bit varint, so values above the int range survive.
                        uid = input.readInt64();
                        break;
                    case 34:
                        bitField |= 0x8;
                        token = input.readBytes();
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
            // Callers receive whatever fields were decoded before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ResponseLogin parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ResponseLogin) PARSER.parseFrom(data);
    }

    public final String getSession() {
        Object ref = session;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        // Invalid UTF-8 is still turned into a String, with replacement characters where bytes
        // cannot be decoded.
        String value = bytes.toStringUtf8();
        // Only valid text is cached, so session keeps the original bytes otherwise and writeTo
        // sends them back unchanged; invalid input is decoded again on every call.
        if (bytes.isValidUtf8()) {
            session = value;
        }
        return value;
    }

    public final ResponseLogin setRcode(int value) {
        bitField |= 0x1;
        this.rcode = value;
        return this;
    }

    public final ResponseLogin setSession(String value) {
        bitField |= 0x2;
        this.session = value;
        return this;
    }

    public final ResponseLogin setUid(long value) {
        bitField |= 0x4;
        this.uid = value;
        return this;
    }

    public final ResponseLogin setToken(ByteString value) {
        bitField |= 0x8;
        this.token = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, rcode);
        }
        if ((bitField & 0x2) == 0x2) {
            // A String session is encoded to UTF-8 on each write, while a ByteString goes out as
            // it was read.
            output.writeBytes(2, bytes(session));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeInt64(3, uid);
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, token);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, rcode);
        }
        if ((bitField & 0x2) == 0x2) {
            // Uses the same conversion as writeTo so the size matches; for session "ab" this adds
            // 4 bytes, one for the tag, one for the length and two for the text.
            size += CodedOutputStream.computeBytesSize(2, bytes(session));
        }
        if ((bitField & 0x4) == 0x4) {
            // For example, uid 1 costs 2 bytes here, one for the tag and one for the value.
            size += CodedOutputStream.computeInt64Size(3, uid);
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(4, token);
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
        // Converts a session held as a String into UTF-8 bytes, and returns a ByteString as it
        // stands.
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
