/*
 * Describes a friend-added event: two ids, three text fields, a ProtoTrackPair and a confirmed
 * flag, converted to and from the protobuf wire format. Parsing marks each field it reads in
 * bitField, and the chainable setters on the message itself do the same, so a message can be
 * filled in after construction. writeTo and getSerializedSize emit only marked fields, in field
 * order. Text fields may be held as a String or as raw bytes, and both are written through
 * bytes().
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
 * Wrap 61455: a friend added (confirmed or asked). Presence bits (bitField): 0x1 extraId, 0x2
 * userId, 0x4 nickname, 0x8 avatar, 0x10 desc, 0x20 trackInfo, 0x40 confirmed. Field numbers follow
 * the field order.
 */
public final class FriendAddedMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new FriendAddedMessage(input, extensionRegistry);
        }
    };

    public long extraId = 0L;
    public long userId = 0L;
    /**
     * nickname, avatar and desc each hold a String when set through a setter, or a ByteString when
     * parsed; the parser never decodes them.
     */
    public Object nickname = "";
    public Object avatar = "";
    public Object desc = "";
    /**
     * Starts as the shared default pair and is replaced, not merged, when field 6 is parsed.
     */
    public ProtoTrackPair trackInfo = ProtoTrackPair.getDefaultInstance();
    public boolean confirmed = false;
    /**
     * Presence mask with one bit per field, 0x1 to 0x40.
     */
    public int bitField;

    public FriendAddedMessage() {
    }

    FriendAddedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 as a varint (1 << 3 | 0); tag 16 below is field 2 in the
                    // same way.
                    case 8:
                        bitField |= 0x1;
                        extraId = input.readInt64();
                        break;
                    case 16:
                        bitField |= 0x2;
                        userId = input.readInt64();
                        break;
                    // Tags 26, 34 and 42 are fields 3, 4 and 5 with the length-delimited wire
                    // type; for example, 42 = 5 << 3 | 2.
                    case 26:
                        bitField |= 0x4;
                        nickname = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        avatar = input.readBytes();
                        break;
                    case 42:
                        bitField |= 0x10;
                        desc = input.readBytes();
                        break;
                    case 50:
                        bitField |= 0x20;
                        trackInfo = (ProtoTrackPair) input.readMessage(ProtoTrackPair.PARSER, extensionRegistry);
                        break;
                    // Tag 56 is field 7 as a varint; readBool treats any non-zero value as true.
                    case 56:
                        bitField |= 0x40;
                        confirmed = input.readBool();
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
            // The partly read message, with bits for the fields read so far, is attached before
            // the exception is passed on.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static FriendAddedMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (FriendAddedMessage) PARSER.parseFrom(data);
    }

    /**
     * Each setter marks its bit as well as storing the value, so even a zero or empty value set
     * here is written out.
     */
    public final FriendAddedMessage setExtraId(long value) {
        bitField |= 0x1;
        this.extraId = value;
        return this;
    }

    public final FriendAddedMessage setUserId(long value) {
        bitField |= 0x2;
        this.userId = value;
        return this;
    }

    /**
     * Stores the String as is; it is converted to UTF-8 bytes at write time, in bytes().
     */
    public final FriendAddedMessage setNickname(String value) {
        bitField |= 0x4;
        this.nickname = value;
        return this;
    }

    public final FriendAddedMessage setDesc(String value) {
        bitField |= 0x10;
        this.desc = value;
        return this;
    }

    public final FriendAddedMessage setConfirmed(boolean value) {
        bitField |= 0x40;
        this.confirmed = value;
        return this;
    }

    /**
     * Reads the value without checking bit 0x40, so an unset flag reports its default, false.
     */
    public final boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt64(1, extraId);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt64(2, userId);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(nickname));
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, bytes(avatar));
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeBytes(5, bytes(desc));
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeMessage(6, (ProtoTrackPair) trackInfo);
        }
        if ((bitField & 0x40) == 0x40) {
            output.writeBool(7, confirmed);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            // A negative id costs 10 varint bytes plus the tag, 11 in all; an id of 300 costs 1 +
            // 2 = 3.
            size += CodedOutputStream.computeInt64Size(1, extraId);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt64Size(2, userId);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, bytes(nickname));
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(4, bytes(avatar));
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeBytesSize(5, bytes(desc));
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeMessageSize(6, (ProtoTrackPair) trackInfo);
        }
        if ((bitField & 0x40) == 0x40) {
            // A bool always takes one tag byte and one value byte, 2 in all.
            size += CodedOutputStream.computeBoolSize(7, confirmed);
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
     * A String is encoded as UTF-8 on every call, so writeTo and getSerializedSize each encode it
     * again.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
