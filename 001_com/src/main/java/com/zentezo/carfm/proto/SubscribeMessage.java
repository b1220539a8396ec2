/*
 * Encodes and decodes three repeated lists: RadioMessage entries added, int64 ids removed, and
 * int32 counts. The message has no singular fields, so there are no presence bits; each list is
 * written in full and an empty list writes nothing. PARSER's stream constructor appends each
 * element in wire order, and writeTo and getSerializedSize emit every element with its own tag.
 * Nothing in the code ties the length of counts to the length of adds; each list is filled on its
 * own.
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
 * Wrap 61450: subscribed (adds, with their counts) and unsubscribed radios. Repeated fields only,
 * which have no presence bits. Field numbers follow the field order.
 */
public final class SubscribeMessage extends j {

    /**
     * Each parse goes through this parser into the stream constructor; callers cast the raw
     * result.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SubscribeMessage(input, extensionRegistry);
        }
    };

    /**
     * The lists start empty, so a message built in code with nothing added serializes to zero
     * bytes.
     */
    public List<RadioMessage> adds = new ArrayList<RadioMessage>();
    public List<Long> removes = new ArrayList<Long>();
    public List<Integer> counts = new ArrayList<Integer>();

    public SubscribeMessage() {
    }

    SubscribeMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // 10 is field 1 length-delimited; 16 and 24 are fields 2 and 3 as single varints,
                // one element per tag.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Each nested message is parsed in full before it is appended.
                        adds.add((RadioMessage) input.readMessage(RadioMessage.PARSER, extensionRegistry));
                        break;
                    case 16:
                        // The long is autoboxed into the list; order follows the input.
                        removes.add(input.readInt64());
                        break;
                    case 24:
                        counts.add(input.readInt32());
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
            // The lists keep whatever elements were read before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static SubscribeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SubscribeMessage) PARSER.parseFrom(data);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (int k = 0; k < adds.size(); k++) {
            output.writeMessage(1, (RadioMessage) adds.get(k));
        }
        for (int k = 0; k < removes.size(); k++) {
            // Elements are unboxed through Number, then written one tag per value rather than as a
            // packed block.
            output.writeInt64(2, ((Number) removes.get(k)).longValue());
        }
        for (int k = 0; k < counts.size(); k++) {
            output.writeInt32(3, ((Number) counts.get(k)).intValue());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        for (int k = 0; k < adds.size(); k++) {
            size += CodedOutputStream.computeMessageSize(1, (RadioMessage) adds.get(k));
        }
        for (int k = 0; k < removes.size(); k++) {
            // Example: removes [5, 300] add 2 + 3 = 5 bytes, since each value carries its own
            // 1-byte tag.
            size += CodedOutputStream.computeInt64Size(2, ((Number) removes.get(k)).longValue());
        }
        for (int k = 0; k < counts.size(); k++) {
            // Negative counts cost 11 bytes each, because int32 negatives are sign-extended to a
            // 10-byte varint.
            size += CodedOutputStream.computeInt32Size(3, ((Number) counts.get(k)).intValue());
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
