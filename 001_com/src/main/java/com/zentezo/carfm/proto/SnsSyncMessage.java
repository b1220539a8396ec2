/*
 * Encodes and decodes a community record: three scalar varints, an embedded ProtoTrackPair, two
 * text fields and a repeated list of ProtoItem. The stream constructor, reached through PARSER,
 * maps each tag to its field and sets one presence bit per singular field. writeTo and
 * getSerializedSize then walk the fields in number order under the same bit tests. title and intro
 * may hold either a String or a ByteString; the shared helper bytes turns either form into wire
 * bytes, so both methods see the same encoding.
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
 * Wrap 61454: the user's community. Presence bits (bitField): 0x1 flag, 0x2 snsId, 0x4 radioId, 0x8
 * cover, 0x10 title, 0x20 intro; repeated fields have none. Field numbers follow the field order.
 */
public final class SnsSyncMessage extends j {

    /**
     * Raw parser whose results are cast by parseFrom and by any caller.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SnsSyncMessage(input, extensionRegistry);
        }
    };

    public int flag = 0;
    public long snsId = 0L;
    public long radioId = 0L;
    /**
     * The default instance stands in until field 4 is read; its bit stays clear, so it is not
     * written.
     */
    public ProtoTrackPair cover = ProtoTrackPair.getDefaultInstance();
    /**
     * Holds a String when set in code or a ByteString when parsed; other types fail in bytes.
     */
    public Object title = "";
    public Object intro = "";
    /**
     * No presence bit: an empty list simply writes nothing.
     */
    public List<ProtoItem> items = new ArrayList<ProtoItem>();
    public int bitField;

    public SnsSyncMessage() {
    }

    SnsSyncMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // Tags encode field number times 8 plus wire type: 8, 16 and 24 are fields 1 to 3
                // as varints; 34, 42, 50 and 58 are fields 4 to 7, length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        flag = input.readInt32();
                        break;
                    case 16:
                        bitField |= 0x2;
                        snsId = input.readInt64();
                        break;
                    case 24:
                        bitField |= 0x4;
                        radioId = input.readInt64();
                        break;
                    case 34:
                        bitField |= 0x8;
                        // A second occurrence of field 4 replaces cover rather than merging into
                        // it.
                        cover = (ProtoTrackPair) input.readMessage(ProtoTrackPair.PARSER, extensionRegistry);
                        break;
                    case 42:
                        bitField |= 0x10;
                        // The raw bytes are kept as they arrived; nothing is decoded to a String
                        // at parse time.
                        title = input.readBytes();
                        break;
                    case 50:
                        bitField |= 0x20;
                        intro = input.readBytes();
                        break;
                    case 58:
                        // Items are appended in wire order; repeats are kept.
                        items.add((ProtoItem) input.readMessage(ProtoItem.PARSER, extensionRegistry));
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
            // Passes along the message as filled so far, bits included.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static SnsSyncMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SnsSyncMessage) PARSER.parseFrom(data);
    }

    public final boolean hasFlag() {
        // Separates an explicit flag of 0 from an absent one, since both read as 0.
        return (bitField & 0x1) == 0x1;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, flag);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt64(2, snsId);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeInt64(3, radioId);
        }
        if ((bitField & 0x8) == 0x8) {
            // Writes a tag, a length prefix and then the nested message.
            output.writeMessage(4, (ProtoTrackPair) cover);
        }
        if ((bitField & 0x10) == 0x10) {
            // A String title is encoded to UTF-8 here, and again in getSerializedSize, so both see
            // the same length.
            output.writeBytes(5, bytes(title));
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBytes(6, bytes(intro));
        }
        for (int k = 0; k < items.size(); k++) {
            output.writeMessage(7, (ProtoItem) items.get(k));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, flag);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt64Size(2, snsId);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt64Size(3, radioId);
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeMessageSize(4, (ProtoTrackPair) cover);
        }
        if ((bitField & 0x10) == 0x10) {
            // Example: title "abc" adds 5 bytes: 1 tag, 1 length byte and 3 UTF-8 bytes.
            size += CodedOutputStream.computeBytesSize(5, bytes(title));
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeBytesSize(6, bytes(intro));
        }
        for (int k = 0; k < items.size(); k++) {
            size += CodedOutputStream.computeMessageSize(7, (ProtoItem) items.get(k));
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
     * Converts a String with UTF-8 and passes a ByteString through unchanged; any other type
     * throws ClassCastException.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
