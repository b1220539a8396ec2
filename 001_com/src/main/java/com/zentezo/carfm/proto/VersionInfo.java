/*
 * Holds three text fields and converts them to and from protobuf wire format. Each text field is
 * an Object that holds a ByteString after parsing and a String after a setter, and bytes() turns
 * either form into UTF-8 bytes for writeTo and getSerializedSize. Presence bits set by parsing and
 * by the setters decide which fields are written.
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
 * A version the app can update to. Presence bits (bitField): 0x1 apkUrl, 0x2 description, 0x4
 * versionName. Field numbers follow the field order.
 */
public final class VersionInfo extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new VersionInfo(input, extensionRegistry);
        }
    };
    /**
     * Built once when the class loads, after PARSER. Every getDefaultInstance call returns this
     * same object, whose fields and setters are public, so a change made through one reference is
     * seen through all of them.
     */
    private static final VersionInfo DEFAULT_INSTANCE = new VersionInfo();

    public Object apkUrl = "";
    public Object description = "";
    public Object versionName = "";
    public int bitField;

    public VersionInfo() {
    }

    /**
     * Tags 10, 18 and 26 are fields 1 to 3, all length-delimited. The bytes are stored without
     * UTF-8 checking, so any content parses. Tag 0 ends the loop, and so does skipField returning
     * false.
     */
    VersionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bitField |= 0x1;
                        apkUrl = input.readBytes();
                        break;
                    case 18:
                        bitField |= 0x2;
                        description = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        versionName = input.readBytes();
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
            // Callers get the partly parsed message with the exception, and I/O errors arrive
            // wrapped as InvalidProtocolBufferException.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static VersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores the String itself; it is encoded only when written or measured.
     */
    public final VersionInfo setApkUrl(String value) {
        bitField |= 0x1;
        this.apkUrl = value;
        return this;
    }

    public final VersionInfo setDescription(String value) {
        bitField |= 0x2;
        this.description = value;
        return this;
    }

    public final VersionInfo setVersionName(String value) {
        bitField |= 0x4;
        this.versionName = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeBytes(1, bytes(apkUrl));
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(description));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(versionName));
        }
    }

    @Override
    public final int getSerializedSize() {
        // Example: with only versionName "1" set, the field costs 1 tag byte, 1 length byte and 1
        // content byte, 3 bytes in all.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, bytes(apkUrl));
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(description));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, bytes(versionName));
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

    /**
     * Returns a ByteString unchanged and encodes a String as UTF-8, so a parsed field is written
     * back byte for byte.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
