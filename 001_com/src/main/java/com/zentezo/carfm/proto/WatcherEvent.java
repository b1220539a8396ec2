/*
 * Records one statistics event as fifteen numeric fields and converts it to and from protobuf wire
 * format. The reading constructor, reached through PARSER, sets a presence bit for each field it
 * sees, and the setters set the same bits. writeTo and getSerializedSize visit those bits in
 * field-number order to emit or count only present fields. All fields are varints, fourteen int32
 * values and an int64 id, so every tag fits in one byte; setters return this so calls can be
 * chained.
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
 * One statistics event (actionId 10002, 10201, 10202, 10302, 10401, 10501, 10502, 10601). Presence
 * bits (bitField): 0x1 actionId, 0x2 time, 0x4 netType, 0x8 errType, 0x10 errCode, 0x20 op, 0x40
 * ip, 0x80 port, 0x100 ifSuccess, 0x200 cost, 0x400 uploadSize, 0x800 speed, 0x1000 interruptCount,
 * 0x2000 material, 0x4000 id. Field numbers follow the field order.
 */
public final class WatcherEvent extends j {

    /**
     * Shared parser that runs the reading constructor. parseFrom calls on it check isInitialized,
     * which here always returns true, so no parse is rejected for missing fields.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new WatcherEvent(input, extensionRegistry);
        }
    };

    /**
     * Every field starts at zero, so an unset field and a field set to zero hold the same value;
     * only bitField tells them apart.
     */
    public int actionId = 0;
    public int time = 0;
    public int netType = 0;
    public int errType = 0;
    public int errCode = 0;
    public int op = 0;
    public int ip = 0;
    public int port = 0;
    public int ifSuccess = 0;
    public int cost = 0;
    public int uploadSize = 0;
    public int speed = 0;
    public int interruptCount = 0;
    public int material = 0;
    public long id = 0L;
    /**
     * Holds one bit per field, from 0x1 for field 1 up to 0x4000 for field 15, so bit n-1 belongs
     * to field n.
     */
    public int bitField;

    public WatcherEvent() {
    }

    /**
     * Each tag is field number * 8 for the varint wire type, so field 1 arrives as 8 and field 15
     * as 120. A field sent with another wire type matches no case and is skipped instead of read.
     */
    WatcherEvent(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted and ends the loop normally.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        // readInt32 keeps the low 32 bits of the varint, so a value sent as a
                        // larger int64 is truncated rather than rejected; the same holds for every
                        // int32 case below.
                        actionId = input.readInt32();
                        break;
                    case 16:
                        bitField |= 0x2;
                        time = input.readInt32();
                        break;
                    case 24:
                        bitField |= 0x4;
                        netType = input.readInt32();
                        break;
                    case 32:
                        bitField |= 0x8;
                        errType = input.readInt32();
                        break;
                    case 40:
                        bitField |= 0x10;
                        errCode = input.readInt32();
                        break;
                    case 48:
                        bitField |= 0x20;
                        op = input.readInt32();
                        break;
                    case 56:
                        bitField |= 0x40;
                        ip = input.readInt32();
                        break;
                    case 64:
                        bitField |= 0x80;
                        port = input.readInt32();
                        break;
                    case 72:
                        bitField |= 0x100;
                        ifSuccess = input.readInt32();
                        break;
                    case 80:
                        bitField |= 0x200;
                        cost = input.readInt32();
                        break;
                    case 88:
                        bitField |= 0x400;
                        uploadSize = input.readInt32();
                        break;
                    case 96:
                        bitField |= 0x800;
                        speed = input.readInt32();
                        break;
                    case 104:
                        bitField |= 0x1000;
                        interruptCount = input.readInt32();
                        break;
                    case 112:
                        bitField |= 0x2000;
                        material = input.readInt32();
                        break;
                    case 120:
                        bitField |= 0x4000;
                        // The only int64 field, so id keeps all 64 bits while the other fields
                        // keep 32.
                        id = input.readInt64();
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
            // The partly read event goes with the exception, and plain I/O errors are wrapped so
            // that only InvalidProtocolBufferException leaves the constructor.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    /**
     * Each setter marks its field present even for 0, so setActionId(0) still writes field 1 as
     * two bytes (tag 8, value 0).
     */
    public final WatcherEvent setActionId(int value) {
        bitField |= 0x1;
        this.actionId = value;
        return this;
    }

    public final WatcherEvent setTime(int value) {
        bitField |= 0x2;
        this.time = value;
        return this;
    }

    public final WatcherEvent setNetType(int value) {
        bitField |= 0x4;
        this.netType = value;
        return this;
    }

    public final WatcherEvent setErrType(int value) {
        bitField |= 0x8;
        this.errType = value;
        return this;
    }

    public final WatcherEvent setErrCode(int value) {
        bitField |= 0x10;
        this.errCode = value;
        return this;
    }

    public final WatcherEvent setOp(int value) {
        bitField |= 0x20;
        this.op = value;
        return this;
    }

    /**
     * The int is stored and written as a signed int32, so any value with the top bit set is
     * negative on the wire and costs ten bytes.
     */
    public final WatcherEvent setIp(int value) {
        bitField |= 0x40;
        this.ip = value;
        return this;
    }

    public final WatcherEvent setPort(int value) {
        bitField |= 0x80;
        this.port = value;
        return this;
    }

    public final WatcherEvent setIfSuccess(int value) {
        bitField |= 0x100;
        this.ifSuccess = value;
        return this;
    }

    public final WatcherEvent setCost(int value) {
        bitField |= 0x200;
        this.cost = value;
        return this;
    }

    public final WatcherEvent setUploadSize(int value) {
        bitField |= 0x400;
        this.uploadSize = value;
        return this;
    }

    public final WatcherEvent setSpeed(int value) {
        bitField |= 0x800;
        this.speed = value;
        return this;
    }

    public final WatcherEvent setInterruptCount(int value) {
        bitField |= 0x1000;
        this.interruptCount = value;
        return this;
    }

    public final WatcherEvent setId(long value) {
        bitField |= 0x4000;
        this.id = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending field-number order, the same order the reading constructor
        // lists them, though parsing accepts any order.
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, actionId);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt32(2, time);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeInt32(3, netType);
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeInt32(4, errType);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeInt32(5, errCode);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeInt32(6, op);
        }
        if ((bitField & 0x40) == 0x40) {
            output.writeInt32(7, ip);
        }
        if ((bitField & 0x80) == 0x80) {
            output.writeInt32(8, port);
        }
        if ((bitField & 0x100) == 0x100) {
            output.writeInt32(9, ifSuccess);
        }
        if ((bitField & 0x200) == 0x200) {
            output.writeInt32(10, cost);
        }
        if ((bitField & 0x400) == 0x400) {
            output.writeInt32(11, uploadSize);
        }
        if ((bitField & 0x800) == 0x800) {
            output.writeInt32(12, speed);
        }
        if ((bitField & 0x1000) == 0x1000) {
            output.writeInt32(13, interruptCount);
        }
        if ((bitField & 0x2000) == 0x2000) {
            output.writeInt32(14, material);
        }
        // Field 15 is the last field whose tag (120) fits in a single byte; field 16 would need a
        // two-byte tag.
        if ((bitField & 0x4000) == 0x4000) {
            output.writeInt64(15, id);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Example: actionId 10002 and ifSuccess 1 set give 3 bytes for field 1 (tag 8 plus a
        // two-byte varint, since 10002 lies between 128 and 16383) and 2 bytes for field 9 (tag
        // 72, value 1), 5 in total.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, actionId);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt32Size(2, time);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt32Size(3, netType);
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeInt32Size(4, errType);
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt32Size(5, errCode);
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeInt32Size(6, op);
        }
        if ((bitField & 0x40) == 0x40) {
            size += CodedOutputStream.computeInt32Size(7, ip);
        }
        if ((bitField & 0x80) == 0x80) {
            size += CodedOutputStream.computeInt32Size(8, port);
        }
        if ((bitField & 0x100) == 0x100) {
            size += CodedOutputStream.computeInt32Size(9, ifSuccess);
        }
        if ((bitField & 0x200) == 0x200) {
            size += CodedOutputStream.computeInt32Size(10, cost);
        }
        if ((bitField & 0x400) == 0x400) {
            size += CodedOutputStream.computeInt32Size(11, uploadSize);
        }
        if ((bitField & 0x800) == 0x800) {
            size += CodedOutputStream.computeInt32Size(12, speed);
        }
        if ((bitField & 0x1000) == 0x1000) {
            size += CodedOutputStream.computeInt32Size(13, interruptCount);
        }
        if ((bitField & 0x2000) == 0x2000) {
            size += CodedOutputStream.computeInt32Size(14, material);
        }
        if ((bitField & 0x4000) == 0x4000) {
            // computeInt64Size counts 1 to 10 varint bytes depending on the magnitude of id, plus
            // one tag byte.
            size += CodedOutputStream.computeInt64Size(15, id);
        }
        // The total must equal what writeTo emits for the same bits, since callers size the output
        // from it. A field added to one method must be added to the other with the same number and
        // type.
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
