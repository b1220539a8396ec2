/*
 * Holds a radio state number and an embedded RadioMessage, and converts them to and from protocol
 * buffer wire bytes by hand. The stream constructor, reached through PARSER or parseFrom, reads
 * tags until the input ends and records each field it meets in flags. The setters record fields in
 * flags the same way. writeTo and getSerializedSize then emit or measure only the fields whose bit
 * is set, so flags is the one shared state that decides what goes on the wire.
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
 * Wrap 61442: the user's own radio; flags holds the presence bits. Presence bits (flags): 0x1
 * radioState, 0x2 radio. Field numbers follow the field order.
 */
public final class RadioSyncMessage extends j {

    /**
     * Every path from bytes to a message goes through this parser, which hands the stream straight
     * to the reading constructor; parseFrom casts what it returns.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new RadioSyncMessage(input, extensionRegistry);
        }
    };

    public int radioState = 0;
    public RadioMessage radio = RadioMessage.getDefaultInstance();
    public int flags;

    public RadioSyncMessage() {
    }

    RadioSyncMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as number << 3 | type, so 8 is field 1 as
                // a varint and 18 is field 2 as a length-delimited message; readTag returns 0 once
                // the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        flags |= 0x1;
                        radioState = input.readInt32();
                        break;
                    case 18:
                        flags |= 0x2;
                        // If field 2 appears twice, the later radio replaces the earlier one
                        // rather than merging with it.
                        radio = (RadioMessage) input.readMessage(RadioMessage.PARSER, extensionRegistry);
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
            // The partly read message travels with the exception, so a caller can still see the
            // fields decoded before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static RadioSyncMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RadioSyncMessage) PARSER.parseFrom(data);
    }

    /**
     * Presence comes only from the bit: a radio set through setRadio counts as present even when
     * it equals the default instance.
     */
    public final boolean hasRadio() {
        return (flags & 0x2) == 0x2;
    }

    public final RadioSyncMessage setRadioState(int value) {
        flags |= 0x1;
        this.radioState = value;
        return this;
    }

    public final RadioSyncMessage setRadio(RadioMessage value) {
        flags |= 0x2;
        this.radio = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // An unset field is left out entirely, even if radioState was given a non-zero value by
        // writing the public field directly.
        if ((flags & 0x1) == 0x1) {
            output.writeInt32(1, radioState);
        }
        if ((flags & 0x2) == 0x2) {
            output.writeMessage(2, (RadioMessage) radio);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((flags & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, radioState);
        }
        if ((flags & 0x2) == 0x2) {
            size += CodedOutputStream.computeMessageSize(2, (RadioMessage) radio);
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
