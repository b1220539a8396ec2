/*
 * Holds a version-check reply of rcode, status and an embedded VersionInfo, and maps it to and
 * from protocol buffer bytes. The reading constructor behind PARSER and parseFrom sets one bit in
 * bitField for each field it decodes, and the three setters do the same. writeTo and
 * getSerializedSize walk the fields in number order and skip any field whose bit is clear. Unknown
 * input fields are discarded, so they are not written back.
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
 * Op 10 reply: status 0 current, 1 a newer version (versionInfo). Presence bits (bitField): 0x1
 * rcode, 0x2 status, 0x4 versionInfo. Field numbers follow the field order.
 */
public final class ResponseLatestVersion extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ResponseLatestVersion(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    public int status = 0;
    public VersionInfo versionInfo = VersionInfo.getDefaultInstance();
    public int bitField;

    public ResponseLatestVersion() {
    }

    ResponseLatestVersion(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // Tag 8 is field 1 as a varint, 16 is field 2 as a varint, and 26 is field 3
                // length-delimited (3 << 3 | 2).
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        rcode = input.readInt32();
                        break;
                    case 16:
                        bitField |= 0x2;
                        status = input.readInt32();
                        break;
                    case 26:
                        bitField |= 0x4;
                        // A later versionInfo on the wire replaces an earlier one instead of
                        // merging with it.
                        versionInfo = (VersionInfo) input.readMessage(VersionInfo.PARSER, extensionRegistry);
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
            // Keeping the partial message on the exception exposes rcode or status if they were
            // read before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ResponseLatestVersion parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Empty input gives every field its default value with no bits set, so a caller must check
        // bitField to tell an absent status from a status of 0.
        return (ResponseLatestVersion) PARSER.parseFrom(data);
    }

    public final ResponseLatestVersion setRcode(int value) {
        bitField |= 0x1;
        this.rcode = value;
        return this;
    }

    public final ResponseLatestVersion setStatus(int value) {
        bitField |= 0x2;
        this.status = value;
        return this;
    }

    public final ResponseLatestVersion setVersionInfo(VersionInfo value) {
        bitField |= 0x4;
        this.versionInfo = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, rcode);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt32(2, status);
        }
        if ((bitField & 0x4) == 0x4) {
            // writeMessage writes the tag, then the nested message's size, then its bytes, so
            // versionInfo is measured here as well as written.
            output.writeMessage(3, (VersionInfo) versionInfo);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, rcode);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt32Size(2, status);
        }
        if ((bitField & 0x4) == 0x4) {
            // Counts the tag, the length prefix and the nested body, which keeps this figure equal
            // to what writeTo emits.
            size += CodedOutputStream.computeMessageSize(3, (VersionInfo) versionInfo);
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
