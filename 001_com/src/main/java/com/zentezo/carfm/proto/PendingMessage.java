/*
 * Holds a reply with an optional result code, a repeated list of SyncWrap entries and an optional
 * byte-string sync key. The stream constructor or parseFrom decodes it, and writeTo encodes it.
 * Presence bits in bitField gate rcode and syncKey. setRcode and setSyncKey set those bits along
 * with the value, so the field will be written. The sync key is kept as raw bytes throughout.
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
 * Op 128 reply (also pushed as 129): sync data wraps and the next sync key. Presence bits
 * (bitField): 0x1 rcode, 0x2 syncKey; repeated fields have none. Field numbers follow the field
 * order.
 */
public final class PendingMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PendingMessage(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    public List<SyncWrap> wraps = new ArrayList<SyncWrap>();
    /**
     * Starts as the empty ByteString and is not written until bit 0x2 is set, so an absent key and
     * a present empty key differ only by that bit.
     */
    public ByteString syncKey = ByteString.EMPTY;
    public int bitField;

    public PendingMessage() {
    }

    PendingMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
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
                        // Each wrap is parsed as a complete nested SyncWrap and appended in
                        // arrival order.
                        wraps.add((SyncWrap) input.readMessage(SyncWrap.PARSER, extensionRegistry));
                        break;
                    case 26:
                        bitField |= 0x2;
                        // Tag 26 is field 3, length-delimited: (3 << 3) | 2.
                        syncKey = input.readBytes();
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

    public static PendingMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (PendingMessage) PARSER.parseFrom(data);
    }

    public final PendingMessage setRcode(int value) {
        bitField |= 0x1;
        this.rcode = value;
        return this;
    }

    public final PendingMessage setSyncKey(ByteString value) {
        bitField |= 0x2;
        this.syncKey = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, rcode);
        }
        // Wraps (field 2) are written between rcode and syncKey so the output stays in
        // field-number order.
        for (int k = 0; k < wraps.size(); k++) {
            output.writeMessage(2, (SyncWrap) wraps.get(k));
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(3, syncKey);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, rcode);
        }
        for (int k = 0; k < wraps.size(); k++) {
            size += CodedOutputStream.computeMessageSize(2, (SyncWrap) wraps.get(k));
        }
        if ((bitField & 0x2) == 0x2) {
            // The size covers the tag, a varint length and the key bytes, so a set but empty key
            // still costs two bytes.
            size += CodedOutputStream.computeBytesSize(3, syncKey);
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
