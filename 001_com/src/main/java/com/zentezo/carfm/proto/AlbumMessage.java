/*
 * Holds one album as a protocol buffers message with hand-written wire code. The stream
 * constructor reads tagged fields and marks each one seen in bitField; writeTo and
 * getSerializedSize emit only the marked fields, in field-number order. The text fields hold
 * either a String or the raw ByteString read off the wire, and bytes() turns either one into what
 * is written or sized. The nested cover and radio are decoded by their own PARSER instances.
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
 * An album of a radio. Presence bits (bitField): 0x1 id, 0x2 name, 0x4 intro, 0x8 cover, 0x10
 * shareUrl, 0x20 programs, 0x40 radio, 0x80 albumStamp, 0x100 jockey. Field numbers follow the
 * field order.
 */
public final class AlbumMessage extends j {

    /**
     * AbstractParser's parseFrom calls parsePartialFrom and then checks isInitialized, which
     * always passes here.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new AlbumMessage(input, extensionRegistry);
        }
    };

    public long id = 0L;
    /**
     * Starts as a String; after parsing it holds the undecoded ByteString from the wire.
     */
    public Object name = "";
    public Object intro = "";
    /**
     * An absent cover reads as the shared default instance rather than null.
     */
    public CoverImage cover = CoverImage.getDefaultInstance();
    public Object shareUrl = "";
    public int programs = 0;
    public RadioMessage radio = RadioMessage.getDefaultInstance();
    public int albumStamp = 0;
    public long jockey = 0L;
    /**
     * Only parsing sets these bits; a field assigned directly keeps its bit clear, so writeTo
     * leaves it out.
     */
    public int bitField;

    public AlbumMessage() {
    }

    AlbumMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by 3, OR the wire type: 8 is field 1 as a
                // varint, 18 is field 2 length-delimited, 34 is field 4 as a message. A tag of 0
                // means the input has ended.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        // A field number that appears twice overwrites the earlier value; for
                        // cover and radio the later message replaces the earlier one rather than
                        // merging with it.
                        id = input.readInt64();
                        break;
                    case 18:
                        bitField |= 0x2;
                        name = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        intro = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        cover = (CoverImage) input.readMessage(CoverImage.PARSER, extensionRegistry);
                        break;
                    case 42:
                        bitField |= 0x10;
                        shareUrl = input.readBytes();
                        break;
                    case 48:
                        bitField |= 0x20;
                        programs = input.readInt32();
                        break;
                    case 58:
                        bitField |= 0x40;
                        radio = (RadioMessage) input.readMessage(RadioMessage.PARSER, extensionRegistry);
                        break;
                    case 64:
                        bitField |= 0x80;
                        albumStamp = input.readInt32();
                        break;
                    case 72:
                        bitField |= 0x100;
                        jockey = input.readInt64();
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
            // The partly filled message travels on the exception, so a caller can see what was
            // read before the error.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped, so callers have only InvalidProtocolBufferException to
            // handle.
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // A field whose bit is set is written even if it holds its default value; fields that were
        // skipped during parsing are not written back.
        if ((bitField & 0x1) == 0x1) {
            output.writeInt64(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            // A String is encoded as UTF-8 on each call; a ByteString read from the wire goes out
            // unchanged.
            output.writeBytes(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(intro));
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeMessage(4, (CoverImage) cover);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeBytes(5, bytes(shareUrl));
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeInt32(6, programs);
        }
        if ((bitField & 0x40) == 0x40) {
            output.writeMessage(7, (RadioMessage) radio);
        }
        if ((bitField & 0x80) == 0x80) {
            output.writeInt32(8, albumStamp);
        }
        if ((bitField & 0x100) == 0x100) {
            output.writeInt64(9, jockey);
        }
    }

    @Override
    public final int getSerializedSize() {
        // This must sum exactly the fields writeTo writes, because an enclosing message writes
        // this length before the bytes. For example, id 5 alone takes 2 bytes: one tag byte and
        // one varint byte.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt64Size(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, bytes(intro));
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeMessageSize(4, (CoverImage) cover);
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeBytesSize(5, bytes(shareUrl));
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeInt32Size(6, programs);
        }
        if ((bitField & 0x40) == 0x40) {
            size += CodedOutputStream.computeMessageSize(7, (RadioMessage) radio);
        }
        if ((bitField & 0x80) == 0x80) {
            size += CodedOutputStream.computeInt32Size(8, albumStamp);
        }
        if ((bitField & 0x100) == 0x100) {
            size += CodedOutputStream.computeInt64Size(9, jockey);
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
        // A value that is neither a String nor a ByteString fails the cast with a
        // ClassCastException.
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
