/*
 * Holds one user record and reads or writes it in protobuf wire format. It has optional scalar
 * fields, an optional nested ProtoTrackPair, a list of nested RadioMessage entries and a list of
 * 64-bit radio ids. The stream constructor decodes it, and writeTo encodes it. Presence bits in
 * bitField gate the five optional fields on output, while both lists are written one element per
 * entry. name is stored as an Object, so it may hold a String or the ByteString read from the
 * wire, and bytes() converts it when sizing or writing. PARSER is the only parsing entry point
 * here.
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
 * A user: a jockey of a radio or a friend. Presence bits (bitField): 0x1 id, 0x2 name, 0x4 gender,
 * 0x8 owner, 0x10 stamp; repeated fields have none. Field numbers follow the field order.
 */
public final class JockeyMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new JockeyMessage(input, extensionRegistry);
        }
    };

    public long id = 0L;
    public Object name = "";
    public int gender = 0;
    /**
     * Starts as the shared ProtoTrackPair default and is written only when bit 0x8 is set.
     */
    public ProtoTrackPair owner = ProtoTrackPair.getDefaultInstance();
    public int stamp = 0;
    public List<RadioMessage> radios = new ArrayList<RadioMessage>();
    /**
     * Holds boxed Longs; writeTo and getSerializedSize unbox them through Number.longValue.
     */
    public List<Long> radioIds = new ArrayList<Long>();
    public int bitField;

    public JockeyMessage() {
    }

    JockeyMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        id = input.readInt64();
                        break;
                    case 18:
                        bitField |= 0x2;
                        name = input.readBytes();
                        break;
                    case 24:
                        bitField |= 0x4;
                        gender = input.readInt32();
                        break;
                    case 34:
                        bitField |= 0x8;
                        // A second owner field on the wire replaces the first one instead of
                        // merging into it.
                        owner = (ProtoTrackPair) input.readMessage(ProtoTrackPair.PARSER, extensionRegistry);
                        break;
                    case 40:
                        bitField |= 0x10;
                        stamp = input.readInt32();
                        break;
                    case 50:
                        radios.add((RadioMessage) input.readMessage(RadioMessage.PARSER, extensionRegistry));
                        break;
                    case 56:
                        // Each id arrives as its own varint entry with tag (7 << 3) | 0 = 56, so
                        // there is one tag per element.
                        radioIds.add(input.readInt64());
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

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            // Output follows field order 1 to 7; the scalars and owner are written only when their
            // bits are set.
            output.writeInt64(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeInt32(3, gender);
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeMessage(4, (ProtoTrackPair) owner);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeInt32(5, stamp);
        }
        for (int k = 0; k < radios.size(); k++) {
            output.writeMessage(6, (RadioMessage) radios.get(k));
        }
        for (int k = 0; k < radioIds.size(); k++) {
            output.writeInt64(7, ((Number) radioIds.get(k)).longValue());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt64Size(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt32Size(3, gender);
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeMessageSize(4, (ProtoTrackPair) owner);
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt32Size(5, stamp);
        }
        for (int k = 0; k < radios.size(); k++) {
            size += CodedOutputStream.computeMessageSize(6, (RadioMessage) radios.get(k));
        }
        for (int k = 0; k < radioIds.size(); k++) {
            // Every id costs a one-byte tag plus a 1 to 10 byte varint, and a negative id always
            // takes the full 10 bytes.
            size += CodedOutputStream.computeInt64Size(7, ((Number) radioIds.get(k)).longValue());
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
        // A String is UTF-8 encoded on each call, while a parsed name is already a ByteString and
        // passes through unchanged.
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
