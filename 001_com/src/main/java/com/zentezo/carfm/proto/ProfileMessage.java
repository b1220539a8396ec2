/*
 * Wraps one ProfileInfo as field 1 so a profile can be parsed from a byte array or written to a
 * stream. The parsing constructor hands the nested bytes to ProfileInfo.PARSER and marks bit 0x1
 * in flags. writeTo and getSerializedSize include info only when that bit is set, and setInfo sets
 * it along with the value.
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
 * Wrap 61441: the profile; flags holds the presence bits. Presence bits (flags): 0x1 info. Field
 * numbers follow the field order.
 */
public final class ProfileMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProfileMessage(input, extensionRegistry);
        }
    };

    /**
     * Starts as the shared ProfileInfo default instance and is written only after setInfo or a
     * parsed field 1 sets bit 0x1.
     */
    public ProfileInfo info = ProfileInfo.getDefaultInstance();
    public int flags;

    public ProfileMessage() {
    }

    ProfileMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        flags |= 0x1;
                        // readMessage reads the length prefix, then parses exactly that many bytes
                        // with ProfileInfo.PARSER; a repeated field 1 replaces the earlier info.
                        info = (ProfileInfo) input.readMessage(ProfileInfo.PARSER, extensionRegistry);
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
     * An empty array gives a message with flags 0 because the first readTag returns 0. Since
     * isInitialized is always true, only malformed bytes make this throw.
     */
    public static ProfileMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ProfileMessage) PARSER.parseFrom(data);
    }

    public final ProfileMessage setInfo(ProfileInfo value) {
        flags |= 0x1;
        this.info = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((flags & 0x1) == 0x1) {
            output.writeMessage(1, (ProfileInfo) info);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((flags & 0x1) == 0x1) {
            // computeMessageSize counts the tag, the length varint and the nested size, so an info
            // holding only level 5 (2 bytes) makes this 1 + 1 + 2 = 4.
            size += CodedOutputStream.computeMessageSize(1, (ProfileInfo) info);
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
