/*
 * Carries one command number and an opaque byte payload and converts them to and from protobuf
 * wire format. Parsing through PARSER sets a presence bit for each field read, and the setters set
 * the same bits. writeTo and getSerializedSize emit or count only fields whose bit is set, and
 * hasData lets a reader tell a missing payload from an empty one.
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
 * One piece of sync data; cmd says what data holds. Presence bits (bitField): 0x1 cmd, 0x2 data.
 * Field numbers follow the field order.
 */
public final class SyncWrap extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SyncWrap(input, extensionRegistry);
        }
    };

    public int cmd = 0;
    public ByteString data = ByteString.EMPTY;
    public int bitField;

    public SyncWrap() {
    }

    /**
     * Tag 8 is field 1 as a varint and tag 18 is field 2 as length-delimited bytes; tag 0 marks
     * the end of input. A field seen twice keeps the last value read.
     */
    SyncWrap(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        cmd = input.readInt32();
                        break;
                    case 18:
                        bitField |= 0x2;
                        data = input.readBytes();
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
            // The partial message is attached to the exception and I/O errors are wrapped, so
            // callers catch a single exception type and can still inspect what was read.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    /**
     * Returns true after parsing field 2 or calling setData, even with empty data, because data
     * itself already defaults to empty.
     */
    public final boolean hasData() {
        return (bitField & 0x2) == 0x2;
    }

    public final SyncWrap setCmd(int value) {
        bitField |= 0x1;
        this.cmd = value;
        return this;
    }

    public final SyncWrap setData(ByteString value) {
        bitField |= 0x2;
        this.data = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, cmd);
        }
        // A payload that is set but empty is still written, as tag byte 18 followed by length 0.
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, data);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Example: cmd 1 and empty data, both set, give 2 bytes for field 1 (tag 8, value 1) plus
        // 2 for field 2 (tag 18, length 0), 4 in total. A negative cmd takes ten varint bytes.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, cmd);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, data);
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
