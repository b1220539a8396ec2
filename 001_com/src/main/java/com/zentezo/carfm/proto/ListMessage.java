/*
 * A request body that holds a nested Header, an optional limit, and two repeated lists: 64-bit ids
 * and 32-bit tags. The stream constructor or parseFrom decodes it, and writeTo encodes it. It is
 * assembled through ListMessageBuilder, which hands its lists over frozen. Presence bits in
 * bitField gate header and limit on output, and every list element is written as its own field
 * entry.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Op 32 body: how many radios, and which (the subscribed ones) if any. Presence bits (bitField):
 * 0x1 header, 0x2 limit; repeated fields have none. Field numbers follow the field order.
 */
public final class ListMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ListMessage(input, extensionRegistry);
        }
    };

    /**
     * Defaults to the shared empty Header; writeTo writes it only when bit 0x1 is set, so an unset
     * header produces no bytes.
     */
    public Header header = Header.getDefaultInstance();
    public int limit = 0;
    /**
     * When built by ListMessageBuilder this is an unmodifiable list shared with the builder; when
     * parsed it is this message's own ArrayList.
     */
    public List<Long> ids = new ArrayList<Long>();
    public List<Integer> tags = new ArrayList<Integer>();
    public int bitField;

    public ListMessage() {
    }

    ListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        // The nested Header is parsed in full, and a later header field on the
                        // wire replaces it.
                        header = (Header) input.readMessage(Header.PARSER, extensionRegistry);
                        break;
                    case 16:
                        bitField |= 0x2;
                        limit = input.readInt32();
                        break;
                    case 24:
                        // Tag 24 is field 3 as a plain varint, with one tag per id.
                        ids.add(input.readInt64());
                        break;
                    case 32:
                        tags.add(input.readInt32());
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

    public static ListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ListMessage) PARSER.parseFrom(data);
    }

    public static ListMessageBuilder newBuilder() {
        return new ListMessageBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeMessage(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt32(2, limit);
        }
        for (int k = 0; k < ids.size(); k++) {
            // The tags list follows the ids, so field numbers stay ascending: 1, 2, then all 3s,
            // then all 4s.
            output.writeInt64(3, ((Number) ids.get(k)).longValue());
        }
        for (int k = 0; k < tags.size(); k++) {
            output.writeInt32(4, ((Number) tags.get(k)).intValue());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt32Size(2, limit);
        }
        for (int k = 0; k < ids.size(); k++) {
            size += CodedOutputStream.computeInt64Size(3, ((Number) ids.get(k)).longValue());
        }
        for (int k = 0; k < tags.size(); k++) {
            // A negative tag is sign-extended to 64 bits and costs 10 bytes plus its one-byte tag.
            size += CodedOutputStream.computeInt32Size(4, ((Number) tags.get(k)).intValue());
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
