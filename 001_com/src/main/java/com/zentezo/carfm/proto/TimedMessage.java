/*
 * Lite protobuf message with a nested header (field 1), an int64 timestamp (field 2) and an int32
 * code (field 3). bitField marks which were set, and writeTo and getSerializedSize include only
 * those. Instances come from TimedMessageBuilder.build, which assigns the package-private fields
 * directly, or from the stream constructor that TimedMessageParser calls. The serialized size is
 * cached on first use.
 */
package com.zentezo.carfm.proto;

import com.b.a.j;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class TimedMessage extends j
        implements TimedMessageOrBuilder {
    public static Parser PARSER =
            new TimedMessageParser();
    private final static TimedMessage DEFAULT_INSTANCE;
    Header header;
    long timestamp;
    int code;
    /**
     * Presence bits: 0x1 header, 0x2 timestamp, 0x4 code.
     */
    int bitField;

    static {
        // Default instance: default header, timestamp and code 0, bitField 0.
        DEFAULT_INSTANCE = new TimedMessage((byte) 0);
        DEFAULT_INSTANCE.initFields();
    }

    TimedMessage() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private TimedMessage(byte noInit) {
    }

    /**
     * Reads fields in any order until readTag returns 0 at end of input; a repeated scalar field
     * overwrites the earlier value, while a repeated header merges.
     */
    TimedMessage(CodedInputStream input,
                 ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        initFields();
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
                        // Unknown tags go to input.skipField; parsing stops when it returns false.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 length-delimited; 16 and 24 are fields 2 and 3 as varints.
                    case 10: {
                        HeaderBuilder subBuilder = null;
                        if (((bitField & 0x00000001) == 1)) {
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
                        // Read as a full 64-bit varint, so timestamps beyond the int range
                        // survive.
                        timestamp = input.readInt64();
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        code = input.readRawVarint32();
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
        }
    }


    public static TimedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimedMessageBuilder newBuilder() {
        return new TimedMessageBuilder();
    }

    /**
     * Resets field values only; bitField keeps its 0 from construction.
     */
    private void initFields() {
        header = Header.getDefaultInstance();
        timestamp = 0L;
        code = 0;
    }

    /**
     * Stays -1 until the first getSerializedSize call, after which that size is returned
     * unchanged.
     */
    private int memoizedSerializedSize = -1;


    @Override
    public final void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fills the cached size before any bytes are written; the returned value is unused here.
        getSerializedSize();
        if (((bitField & 0x00000001) == 1)) {
            output.writeMessage(1, header);
        }
        if (((bitField & 0x00000002) == 2)) {
            output.writeInt64(2, timestamp);
        }
        if (((bitField & 0x00000004) == 4)) {
            output.writeInt32(3, code);
        }
    }

    /**
     * Holds -1 when not yet computed and 1 once computed as true.
     */
    private byte memoizedIsInitialized = -1;


    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 1)) {
            size += CodedOutputStream
                    .computeMessageSize(1, header);
        }
        if (((bitField & 0x00000002) == 2)) {
            // For timestamp 1500: one tag byte plus two varint bytes (DC 0B) gives 3; a negative
            // value takes ten varint bytes.
            size += CodedOutputStream
                    .computeInt64Size(2, timestamp);
        }
        if (((bitField & 0x00000004) == 4)) {
            // A negative code is sign-extended to ten varint bytes plus the tag byte.
            size += CodedOutputStream
                    .computeInt32Size(3, code);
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
