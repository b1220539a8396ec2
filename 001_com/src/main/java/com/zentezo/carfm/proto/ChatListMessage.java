/*
 * Holds a repeated list of raw byte strings and converts it to and from the protobuf wire format.
 * PARSER hands a CodedInputStream to the parsing constructor, which appends every field-1 entry to
 * chats in arrival order. writeTo and getSerializedSize walk the same list with field number 1.
 * They must stay in step for a caller that sizes a buffer before writing.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Wrap 61444: chats. Repeated fields only, which have no presence bits. Field numbers follow the
 * field order.
 */
public final class ChatListMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ChatListMessage(input, extensionRegistry);
        }
    };

    /**
     * Mutable and public; an empty list parses from, and writes as, zero bytes.
     */
    public List<ByteString> chats = new ArrayList<ByteString>();

    public ChatListMessage() {
    }

    ChatListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2); each
                    // occurrence adds one entry, duplicates included.
                    case 10:
                        chats.add(input.readBytes());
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
            // Attaches what was parsed so far, so a caller catching the exception can still
            // inspect it.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ChatListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ChatListMessage) PARSER.parseFrom(data);
    }

    public final int getCount() {
        return chats.size();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (int k = 0; k < chats.size(); k++) {
            output.writeBytes(1, (ByteString) chats.get(k));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        for (int k = 0; k < chats.size(); k++) {
            // Each entry costs one tag byte, a length varint and its bytes; a 3-byte chat adds 1 +
            // 1 + 3 = 5.
            size += CodedOutputStream.computeBytesSize(1, (ByteString) chats.get(k));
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
