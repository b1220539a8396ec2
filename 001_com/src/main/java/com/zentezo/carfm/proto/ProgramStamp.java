/*
 * Records a stamp for a radio's program list: an int32 value, an int32 count and an int64 stampId,
 * each optional with a bit in bitField. The parsing constructor, the setters and the serialization
 * methods all share those bits, so a field is written only after being parsed or set through its
 * setter. getCount and hasValue read the fields back, and a default instance with nothing set
 * serves callers that need an empty stamp.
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
 * A radio's program list stamp: its value, the number of programs and the stamp id. Presence bits
 * (bitField): 0x1 value, 0x2 count, 0x4 stampId. Field numbers follow the field order.
 */
public final class ProgramStamp extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProgramStamp(input, extensionRegistry);
        }
    };
    /**
     * Returned to every caller of getDefaultInstance; the setters change it in place, since they
     * assign fields on this and return it.
     */
    private static final ProgramStamp DEFAULT_INSTANCE = new ProgramStamp();

    public int value = 0;
    public int count = 0;
    public long stampId = 0L;
    public int bitField;

    public ProgramStamp() {
    }

    ProgramStamp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags 8, 16 and 24 are fields 1, 2 and 3, all varints.
                    case 8:
                        bitField |= 0x1;
                        value = input.readInt32();
                        break;
                    case 16:
                        bitField |= 0x2;
                        count = input.readInt32();
                        break;
                    case 24:
                        bitField |= 0x4;
                        stampId = input.readInt64();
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

    public static ProgramStamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Tells an absent value apart from a value of 0, which the field alone cannot do.
     */
    public final boolean hasValue() {
        return (bitField & 0x1) == 0x1;
    }

    /**
     * Returns this so calls chain; for example, new ProgramStamp().setValue(3).setCount(2) sets
     * bits 0x1 and 0x2, making bitField 3.
     */
    public final ProgramStamp setValue(int value) {
        bitField |= 0x1;
        this.value = value;
        return this;
    }

    public final ProgramStamp setCount(int value) {
        bitField |= 0x2;
        this.count = value;
        return this;
    }

    public final ProgramStamp setStampId(long value) {
        bitField |= 0x4;
        this.stampId = value;
        return this;
    }

    /**
     * Returns the field without checking bit 0x2, so an absent count reads as 0.
     */
    public final int getCount() {
        return count;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, value);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt32(2, count);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeInt64(3, stampId);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // Value 3, count 2 and stampId 7 give three fields of two bytes each, six bytes in all.
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, value);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt32Size(2, count);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt64Size(3, stampId);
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
