/*
 * Lite protobuf message with a nested header (field 1), four int32 fields mode, level, flags and
 * priority (fields 2 to 5) and a repeated int32 values list (field 6). bitField records which of
 * the first five were set, and writeTo and getSerializedSize include only those, while every
 * element of values is written. Instances come either from RecordMessageBuilder.build, which
 * assigns the package-private fields directly, or from the stream constructor that
 * RecordMessageParser calls. The serialized size is cached on first use, so fields must be settled
 * before then.
 */
package com.zentezo.carfm.proto;

import com.b.a.j;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordMessage extends j implements RecordMessageOrBuilder {

    /**
     * Shared parser; each parse builds a new RecordMessage through the stream constructor.
     */
    public static Parser PARSER =
            new RecordMessageParser();
    Header header;
    int mode;
    int level;
    int flags;
    int priority;
    /**
     * Elements are Integer objects, cast back when sizing and writing.
     */
    List values;
    /**
     * Presence bits: 0x1 header, 0x2 mode, 0x4 level, 0x8 flags, 0x10 priority.
     */
    int bitField;

    private final static RecordMessage DEFAULT_INSTANCE;
    /**
     * -1 means not yet computed; fields must not change after getSerializedSize() caches the size.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Holds -1 when not yet computed and 1 once computed as true; no other value is stored.
     */
    private byte memoizedIsInitialized = -1;

    static {
        // Built through the no-init constructor, then given the default header, zero fields and an
        // empty list, with bitField left 0.
        DEFAULT_INSTANCE = new RecordMessage((byte) 0);
        DEFAULT_INSTANCE.initFields();
    }

    RecordMessage() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private RecordMessage(byte noInit) {
    }

    /**
     * Reads fields in any order until readTag returns 0 at end of input; a repeated scalar field
     * overwrites the earlier value, while a repeated header merges.
     */
    RecordMessage(CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
        // Bit 0x20 means values was swapped from the shared empty list to a fresh ArrayList during
        // this parse, which must happen before the first add.
        int mutable_bitField1 = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // Other tags are handed to input.skipField; parsing stops when it returns false.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tags are field number times 8 plus wire type: 10 is field 1
                    // length-delimited, 16 to 40 are fields 2 to 5 as varints, 48 is field 6
                    // unpacked and 50 is field 6 packed.
                    case 10: {
                        HeaderBuilder subBuilder = null;
                        // A second header field is merged into the first rather than replacing it,
                        // so fields set only in the earlier header survive.
                        if ((bitField & 0x00000001) == 1) {
                            subBuilder = Header.newBuilder(header);
                        }
                        header = (Header) input.readMessage(Header.PARSER, extensionRegistry);

                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = subBuilder.build();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 16: {
                        bitField |= 0x00000002;
                        mode = input.readRawVarint32();
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        level = input.readRawVarint32();
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        flags = input.readRawVarint32();
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000010;
                        priority = input.readRawVarint32();
                        break;
                    }
                    case 48: {
                        if ((mutable_bitField1 & 0x00000020) != 0x00000020) {
                            values = new ArrayList();
                            mutable_bitField1 |= 0x00000020;
                        }
                        // Unpacked form: one element per tag, appended in arrival order.
                        values.add(input.readInt32());
                        break;
                    }
                    case 50: {
                        int length = input.readRawVarint32();
                        // pushLimit confines reads to the run's length and returns the outer
                        // limit, which popLimit restores below; for example tag 50, length 2,
                        // bytes 05 07 appends 5 and 7.
                        int limit = input.pushLimit(length);
                        // Allocates only when input.getBytesUntilLimit() is positive, so an empty
                        // packed run leaves values empty and immutable.
                        if (!((mutable_bitField1 & 0x00000020) == 0x00000020) && input.getBytesUntilLimit() > 0) {
                            values = new ArrayList();
                            mutable_bitField1 |= 0x00000020;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            values.add(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                    }

                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Both failure paths rethrow as InvalidProtocolBufferException carrying this message.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (java.io.IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(
                    e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        } finally {
            // Runs on success and failure alike, so even the unfinished message attached to an
            // exception holds an unmodifiable values list.
            if ((mutable_bitField1 & 0x00000020) == 0x00000020) {
                values = Collections.unmodifiableList(values);
            }
        }
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessageBuilder newBuilder() {
        return new RecordMessageBuilder();
    }

    /**
     * Leaves bitField untouched; in a new instance it is already 0.
     */
    private void initFields() {
        header = Header.getDefaultInstance();
        mode = 0;
        level = 0;
        flags = 0;
        priority = 0;
        values = Collections.emptyList();
    }


    @Override
    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills memoizedSerializedSize before any bytes are written; the returned value is unused
        // here.
        getSerializedSize();
        if ((bitField & 0x00000001) == 1) {
            output.writeMessage(1, header);
        }
        if ((bitField & 0x00000002) == 2) {
            output.writeInt32(2, mode);
        }
        if ((bitField & 0x00000004) == 4) {
            output.writeInt32(3, level);
        }
        if ((bitField & 0x00000008) == 8) {
            output.writeInt32(4, flags);
        }
        if ((bitField & 0x00000010) == 16) {
            output.writeInt32(5, priority);
        }
        // Written one element per call with field number 6, matching the per-element tag byte
        // counted in getSerializedSize().
        for (int i = 0; i < values.size(); i++) {
            output.writeInt32(6, ((Integer) values.get(i)));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A cached size is returned without rechecking the fields.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 1) {
            // computeMessageSize counts the tag, the length prefix and the header's own size.
            size += CodedOutputStream
                    .computeMessageSize(1, header);
        }
        if ((bitField & 0x00000002) == 2) {
            size += CodedOutputStream
                    .computeInt32Size(2, mode);
        }
        if ((bitField & 0x00000004) == 4) {
            size += CodedOutputStream
                    .computeInt32Size(3, level);
        }
        if ((bitField & 0x00000008) == 8) {
            size += CodedOutputStream
                    .computeInt32Size(4, flags);
        }
        if ((bitField & 0x00000010) == 16) {
            size += CodedOutputStream
                    .computeInt32Size(5, priority);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(((Integer) values.get(i)));
            }
            size += dataSize;
            // One tag byte per element, since tag 48 fits in a single varint byte; for values [5,
            // 300] the data takes 1 + 2 bytes and the tags 2, giving 5.
            size += 1 * values.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // There are no required fields, so the check always passes and is cached as 1.
        memoizedIsInitialized = 1;
        return true;
    }

}
