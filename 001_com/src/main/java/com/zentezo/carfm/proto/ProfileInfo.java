/*
 * Holds a user's profile as a protobuf message with three optional fields: a nickname string, an
 * integer level and a nested ProtoTrackPair, each guarded by a bit in bitField. The parsing
 * constructor reads tagged fields from a CodedInputStream and sets the matching bit. writeTo emits
 * only fields whose bit is set, and getSerializedSize sums the same fields under the same tests,
 * so the two must stay in step. Setters set the bit as well as the value, while assigning a public
 * field directly leaves it unmarked and unwritten.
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
 * The user's profile. Presence bits (bitField): 0x1 nickname, 0x2 level, 0x4 track. Field numbers
 * follow the field order.
 */
public final class ProfileInfo extends j {

    /**
     * Each call builds a new ProfileInfo by running the parsing constructor; ProfileMessage
     * reaches it through readMessage for its nested info field.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProfileInfo(input, extensionRegistry);
        }
    };
    /**
     * Returned by getDefaultInstance and used as the starting info of every ProfileMessage, so
     * changing it through its setters changes it for all of those holders at once.
     */
    private static final ProfileInfo DEFAULT_INSTANCE = new ProfileInfo();

    /**
     * Holds either a String from setNickname or a ByteString from parsing; bytes() turns either
     * into the UTF-8 bytes written on the wire.
     */
    public Object nickname = "";
    public int level = 0;
    public ProtoTrackPair track = ProtoTrackPair.getDefaultInstance();
    public int bitField;

    public ProfileInfo() {
    }

    ProfileInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is the field number shifted left by three, ORed with the wire type: 10
                    // is field 1 length-delimited, 16 is field 2 as a varint, and 26 is field 3
                    // length-delimited.
                    case 10:
                        bitField |= 0x1;
                        nickname = input.readBytes();
                        break;
                    case 16:
                        bitField |= 0x2;
                        level = input.readInt32();
                        break;
                    case 26:
                        bitField |= 0x4;
                        // A second track field in the input replaces the first instead of merging
                        // with it.
                        track = (ProtoTrackPair) input.readMessage(ProtoTrackPair.PARSER, extensionRegistry);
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
            // Attaching this partly filled message lets a caller see the fields parsed before the
            // failure, with their bits already set.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ProfileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasNickname() {
        return (bitField & 0x1) == 0x1;
    }

    public final boolean hasLevel() {
        return (bitField & 0x2) == 0x2;
    }

    public final boolean hasTrack() {
        return (bitField & 0x4) == 0x4;
    }

    public final ProfileInfo setNickname(String value) {
        bitField |= 0x1;
        this.nickname = value;
        return this;
    }

    public final ProfileInfo setLevel(int value) {
        bitField |= 0x2;
        this.level = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeBytes(1, bytes(nickname));
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt32(2, level);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeMessage(3, (ProtoTrackPair) track);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, bytes(nickname));
        }
        if ((bitField & 0x2) == 0x2) {
            // A negative level is written as a ten-byte varint, so level -1 costs 11 bytes with
            // its tag while level 5 costs 2.
            size += CodedOutputStream.computeInt32Size(2, level);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeMessageSize(3, (ProtoTrackPair) track);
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
