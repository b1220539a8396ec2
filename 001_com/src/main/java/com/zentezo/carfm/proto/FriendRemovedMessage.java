/*
 * Carries a single user id for a friend-removed event and converts it to and from the protobuf
 * wire format. The parser sets bit 0x1 when field 1 is present. writeTo and getSerializedSize both
 * skip the id when that bit is clear, so an unset id serializes to zero bytes.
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
 * Wrap 61456: a friend removed. Presence bits (bitField): 0x1 userId. Field numbers follow the
 * field order.
 */
public final class FriendRemovedMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new FriendRemovedMessage(input, extensionRegistry);
        }
    };

    /**
     * Reads as 0 when absent; check bit 0x1 to tell a sent 0 from no value.
     */
    public long userId = 0L;
    public int bitField;

    public FriendRemovedMessage() {
    }

    FriendRemovedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with the varint wire type; if field 1 appears more than
                    // once, the last value is kept.
                    case 8:
                        bitField |= 0x1;
                        userId = input.readInt64();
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
            // Passes on the message as read so far; bitField shows whether the id arrived before
            // the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Any other I/O failure is rethrown as an InvalidProtocolBufferException carrying the
            // same text, so callers handle a single type.
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static FriendRemovedMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (FriendRemovedMessage) PARSER.parseFrom(data);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt64(1, userId);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            // An id of 300 needs a 2-byte varint plus a 1-byte tag, 3 in total; a negative id
            // takes 11.
            size += CodedOutputStream.computeInt64Size(1, userId);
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
