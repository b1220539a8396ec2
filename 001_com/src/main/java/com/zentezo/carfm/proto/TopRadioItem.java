/*
 * Describes one radio entry as a bundle of nested messages (radio, stamp, programs) plus flags,
 * type and name, and converts it to and from protobuf wire format. Parsing through PARSER fills
 * the fields and sets one presence bit each, and the setters set the same bits. writeTo and
 * getSerializedSize then emit or measure exactly the fields whose bit is set, in field-number
 * order. hasStamp and hasPrograms let a reader tell an absent nested message from a default one,
 * because the nested fields start as default instances rather than null.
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
 * One radio of the op 32 reply; flags bit 0 marks it for the play queue. Presence bits (bitField):
 * 0x1 radio, 0x2 stamp, 0x4 flags, 0x8 programs, 0x10 type, 0x20 name. Field numbers follow the
 * field order.
 */
public final class TopRadioItem extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new TopRadioItem(input, extensionRegistry);
        }
    };

    public RadioMessage radio = RadioMessage.getDefaultInstance();
    public ProgramStamp stamp = ProgramStamp.getDefaultInstance();
    public int flags = 0;
    public ProgramListMessage programs = ProgramListMessage.getDefaultInstance();
    public int type = 0;
    /**
     * Holds a ByteString after parsing and a String after setName; bytes() handles both forms.
     */
    public Object name = "";
    public int bitField;

    public TopRadioItem() {
    }

    /**
     * Tags 10, 18 and 34 are fields 1, 2 and 4 as length-delimited nested messages, 24 and 40 are
     * fields 3 and 5 as varints, and 50 is field 6 as bytes. Each tag equals field number * 8 +
     * wire type.
     */
    TopRadioItem(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bitField |= 0x1;
                        // Each nested read builds a fresh instance through that type's parser, so
                        // a repeated field replaces the earlier value rather than merging with it.
                        radio = (RadioMessage) input.readMessage(RadioMessage.PARSER, extensionRegistry);
                        break;
                    case 18:
                        bitField |= 0x2;
                        stamp = (ProgramStamp) input.readMessage(ProgramStamp.PARSER, extensionRegistry);
                        break;
                    case 24:
                        bitField |= 0x4;
                        flags = input.readInt32();
                        break;
                    case 34:
                        bitField |= 0x8;
                        programs = (ProgramListMessage) input.readMessage(ProgramListMessage.PARSER, extensionRegistry);
                        break;
                    case 40:
                        bitField |= 0x10;
                        type = input.readInt32();
                        break;
                    case 50:
                        bitField |= 0x20;
                        name = input.readBytes();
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
            // Failures carry the partly parsed item, and I/O errors are turned into
            // InvalidProtocolBufferException so that only that type escapes.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    /**
     * Needed because stamp starts as ProgramStamp's default instance, so looking at stamp alone
     * cannot show whether field 2 arrived.
     */
    public final boolean hasStamp() {
        return (bitField & 0x2) == 0x2;
    }

    public final boolean hasPrograms() {
        return (bitField & 0x8) == 0x8;
    }

    public final TopRadioItem setRadio(RadioMessage value) {
        bitField |= 0x1;
        this.radio = value;
        return this;
    }

    public final TopRadioItem setStamp(ProgramStamp value) {
        bitField |= 0x2;
        this.stamp = value;
        return this;
    }

    /**
     * The value is stored whole, so the caller combines flag bits itself; for example, setFlags(1)
     * sets only bit 0.
     */
    public final TopRadioItem setFlags(int value) {
        bitField |= 0x4;
        this.flags = value;
        return this;
    }

    public final TopRadioItem setPrograms(ProgramListMessage value) {
        bitField |= 0x8;
        this.programs = value;
        return this;
    }

    public final TopRadioItem setType(int value) {
        bitField |= 0x10;
        this.type = value;
        return this;
    }

    public final TopRadioItem setName(String value) {
        bitField |= 0x20;
        this.name = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeMessage(1, (RadioMessage) radio);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeMessage(2, (ProgramStamp) stamp);
        }
        if ((bitField & 0x4) == 0x4) {
            // Negative flags or type values are sign-extended and take ten bytes as varints.
            output.writeInt32(3, flags);
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeMessage(4, (ProgramListMessage) programs);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeInt32(5, type);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBytes(6, bytes(name));
        }
    }

    @Override
    public final int getSerializedSize() {
        // Nested sizes include each message's own length prefix, so this total is right only while
        // each nested getSerializedSize matches its writeTo.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, (RadioMessage) radio);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeMessageSize(2, (ProgramStamp) stamp);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt32Size(3, flags);
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeMessageSize(4, (ProgramListMessage) programs);
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt32Size(5, type);
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeBytesSize(6, bytes(name));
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
     * Converts a String name to UTF-8 bytes on every call, so writing costs one encoding in
     * getSerializedSize and another in writeTo.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
