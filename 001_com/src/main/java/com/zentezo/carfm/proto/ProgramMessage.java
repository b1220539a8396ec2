/*
 * Describes one program as a protobuf message of fifteen optional fields, among them numeric ids
 * and counters, three strings and two nested messages, ProtoImageSet and RadioMessage. Each field
 * owns a bit in bitField. The parsing constructor sets that bit when the field's tag is read, the
 * few setters set it along with the value, and writeTo and getSerializedSize test it before
 * emitting or counting the field. ProgramListMessage parses its entries through PARSER. A field
 * without a setter is marked present only by parsing or by setting its bit by hand; assigning the
 * field alone leaves it out of the output.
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
 * A program; imageSet holds its audio files (cover: low, thumb: high bit rate). Presence bits
 * (bitField): 0x1 id, 0x2 name, 0x4 duration, 0x8 createTime, 0x10 imageSet, 0x20 jockey, 0x40
 * shareUrl, 0x80 downloadCount, 0x100 flags, 0x200 radio, 0x400 sharedCount, 0x800 laudedCount,
 * 0x1000 replayCount, 0x2000 pinned, 0x4000 imageUrl. Field numbers follow the field order.
 */
public final class ProgramMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProgramMessage(input, extensionRegistry);
        }
    };

    /**
     * id and jockey are read and written as int64 varints, so any negative value takes ten bytes
     * on the wire.
     */
    public long id = 0L;
    /**
     * name, shareUrl and imageUrl hold a String when set by code or a ByteString when parsed;
     * bytes() converts either to UTF-8 for writing.
     */
    public Object name = "";
    public int duration = 0;
    public int createTime = 0;
    public ProtoImageSet imageSet = ProtoImageSet.getDefaultInstance();
    public long jockey = 0L;
    public Object shareUrl = "";
    public int downloadCount = 0;
    public int flags = 0;
    /**
     * Starts as RadioMessage's shared default instance; hasRadio reports whether a radio was
     * actually parsed or set.
     */
    public RadioMessage radio = RadioMessage.getDefaultInstance();
    public int sharedCount = 0;
    public int laudedCount = 0;
    public int replayCount = 0;
    public boolean pinned = false;
    public Object imageUrl = "";
    /**
     * Fifteen bits from 0x1 to 0x4000, one per field in field-number order, so field n uses bit 1
     * << (n - 1); for example field 10, radio, is 0x200.
     */
    public int bitField;

    public ProgramMessage() {
    }

    ProgramMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Each case value is (field number << 3) | wire type: 8 is field 1 as a varint, 42
                // is field 5 length-delimited, and 122 is field 15 length-delimited.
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
                        duration = input.readInt32();
                        break;
                    case 32:
                        bitField |= 0x8;
                        createTime = input.readInt32();
                        break;
                    case 42:
                        bitField |= 0x10;
                        // A repeated imageSet field replaces the earlier value instead of merging;
                        // radio below behaves the same.
                        imageSet = (ProtoImageSet) input.readMessage(ProtoImageSet.PARSER, extensionRegistry);
                        break;
                    case 48:
                        bitField |= 0x20;
                        jockey = input.readInt64();
                        break;
                    case 58:
                        bitField |= 0x40;
                        shareUrl = input.readBytes();
                        break;
                    case 64:
                        bitField |= 0x80;
                        downloadCount = input.readInt32();
                        break;
                    case 72:
                        bitField |= 0x100;
                        flags = input.readInt32();
                        break;
                    case 82:
                        bitField |= 0x200;
                        radio = (RadioMessage) input.readMessage(RadioMessage.PARSER, extensionRegistry);
                        break;
                    case 88:
                        bitField |= 0x400;
                        sharedCount = input.readInt32();
                        break;
                    case 96:
                        bitField |= 0x800;
                        laudedCount = input.readInt32();
                        break;
                    case 104:
                        bitField |= 0x1000;
                        replayCount = input.readInt32();
                        break;
                    case 112:
                        bitField |= 0x2000;
                        // readBool takes a varint and treats any non-zero value as true.
                        pinned = input.readBool();
                        break;
                    case 122:
                        bitField |= 0x4000;
                        imageUrl = input.readBytes();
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
            // The exception carries the fields read so far, with their bits set, so a caller can
            // see how far parsing got.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    /**
     * Tests only the presence bit, so a radio set to the default instance through setRadio still
     * reports true.
     */
    public final boolean hasRadio() {
        return (bitField & 0x200) == 0x200;
    }

    public final ProgramMessage setId(long value) {
        bitField |= 0x1;
        this.id = value;
        return this;
    }

    public final ProgramMessage setName(String value) {
        bitField |= 0x2;
        this.name = value;
        return this;
    }

    public final ProgramMessage setDuration(int value) {
        bitField |= 0x4;
        this.duration = value;
        return this;
    }

    public final ProgramMessage setImageSet(ProtoImageSet value) {
        bitField |= 0x10;
        this.imageSet = value;
        return this;
    }

    public final ProgramMessage setRadio(RadioMessage value) {
        bitField |= 0x200;
        this.radio = value;
        return this;
    }

    /**
     * Fields are written in ascending field-number order, each only when its bit is set. A set
     * field holding 0 or false is still written; for example, setDuration(0) adds the two bytes
     * 0x18 0x00.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt64(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeInt32(3, duration);
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeInt32(4, createTime);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeMessage(5, (ProtoImageSet) imageSet);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeInt64(6, jockey);
        }
        if ((bitField & 0x40) == 0x40) {
            output.writeBytes(7, bytes(shareUrl));
        }
        if ((bitField & 0x80) == 0x80) {
            output.writeInt32(8, downloadCount);
        }
        if ((bitField & 0x100) == 0x100) {
            output.writeInt32(9, flags);
        }
        if ((bitField & 0x200) == 0x200) {
            output.writeMessage(10, (RadioMessage) radio);
        }
        if ((bitField & 0x400) == 0x400) {
            output.writeInt32(11, sharedCount);
        }
        if ((bitField & 0x800) == 0x800) {
            output.writeInt32(12, laudedCount);
        }
        if ((bitField & 0x1000) == 0x1000) {
            output.writeInt32(13, replayCount);
        }
        if ((bitField & 0x2000) == 0x2000) {
            // Once bit 0x2000 is set, the bool costs two bytes with its tag whatever its value.
            output.writeBool(14, pinned);
        }
        if ((bitField & 0x4000) == 0x4000) {
            output.writeBytes(15, bytes(imageUrl));
        }
    }

    /**
     * Recomputed on every call with the same bit tests as writeTo. A field added to one must be
     * added to the other, or the length prefixes that enclosing messages write from this size will
     * not match the bytes.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt64Size(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            // bytes() builds a new ByteString from a String on each call, so a string field is
            // encoded once here and again in writeTo.
            size += CodedOutputStream.computeBytesSize(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt32Size(3, duration);
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeInt32Size(4, createTime);
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeMessageSize(5, (ProtoImageSet) imageSet);
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeInt64Size(6, jockey);
        }
        if ((bitField & 0x40) == 0x40) {
            size += CodedOutputStream.computeBytesSize(7, bytes(shareUrl));
        }
        if ((bitField & 0x80) == 0x80) {
            size += CodedOutputStream.computeInt32Size(8, downloadCount);
        }
        if ((bitField & 0x100) == 0x100) {
            size += CodedOutputStream.computeInt32Size(9, flags);
        }
        if ((bitField & 0x200) == 0x200) {
            size += CodedOutputStream.computeMessageSize(10, (RadioMessage) radio);
        }
        if ((bitField & 0x400) == 0x400) {
            size += CodedOutputStream.computeInt32Size(11, sharedCount);
        }
        if ((bitField & 0x800) == 0x800) {
            size += CodedOutputStream.computeInt32Size(12, laudedCount);
        }
        if ((bitField & 0x1000) == 0x1000) {
            size += CodedOutputStream.computeInt32Size(13, replayCount);
        }
        if ((bitField & 0x2000) == 0x2000) {
            size += CodedOutputStream.computeBoolSize(14, pinned);
        }
        if ((bitField & 0x4000) == 0x4000) {
            size += CodedOutputStream.computeBytesSize(15, bytes(imageUrl));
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
     * A String is encoded as UTF-8; any other value is cast to ByteString, which is what the
     * parser stores.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
