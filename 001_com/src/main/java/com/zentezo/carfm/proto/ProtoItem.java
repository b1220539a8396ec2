/*
 * Pairs a numeric media id and a title with a nested ProtoTrackPair, and converts them to and from
 * protobuf bytes. Parsing runs through PARSER into the stream constructor, which marks presence
 * bits; writeTo and getSerializedSize emit only the marked fields. Callers work with the public
 * fields and bitField directly and must keep the two in step: assigning title without setting 0x2
 * leaves the title out of the output.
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
 * An item of a community. Presence bits (bitField): 0x1 mediaId, 0x2 title, 0x4 extraInfo. Field
 * numbers follow the field order.
 */
public final class ProtoItem extends j {

    /**
     * Every parse, whether at top level or nested, builds a fresh ProtoItem.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProtoItem(input, extensionRegistry);
        }
    };

    /**
     * Read as a signed int64 varint, so any long value round-trips.
     */
    public long mediaId = 0L;
    /**
     * After parsing this holds the raw ByteString, and bytes() writes those same bytes back
     * unchanged.
     */
    public Object title = "";
    /**
     * Starts as the shared ProtoTrackPair default object until parsing assigns a new one.
     */
    public ProtoTrackPair extraInfo = ProtoTrackPair.getDefaultInstance();
    public int bitField;

    public ProtoItem() {
    }

    ProtoItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 = 8.
                    case 8:
                        bitField |= 0x1;
                        mediaId = input.readInt64();
                        break;
                    case 18:
                        bitField |= 0x2;
                        title = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        // Parsing a second field 3 builds a whole new pair that replaces the first
                        // rather than merging with it.
                        extraInfo = (ProtoTrackPair) input.readMessage(ProtoTrackPair.PARSER, extensionRegistry);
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
            // Attaching the partial item lets a caller inspect mediaId or title if they were read
            // before the error.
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
            // A negative mediaId takes 10 varint bytes, which computeInt64Size counts the same
            // way.
            output.writeInt64(1, mediaId);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(title));
        }
        if ((bitField & 0x4) == 0x4) {
            // The nested pair is written with a length prefix taken from its own
            // getSerializedSize.
            output.writeMessage(3, (ProtoTrackPair) extraInfo);
        }
    }

    @Override
    public final int getSerializedSize() {
        // These checks must mirror writeTo exactly. With only mediaId 5 set the size is 1 tag byte
        // + 1 value byte = 2.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt64Size(1, mediaId);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(title));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeMessageSize(3, (ProtoTrackPair) extraInfo);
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
     * A String title from a direct assignment is encoded here; a parsed ByteString is reused
     * without copying.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
