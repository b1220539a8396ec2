/*
 * Encodes and decodes a protobuf reply that holds one optional int32 result code followed by a
 * list of TopRadioItem messages. Every parse goes through PARSER into the stream constructor,
 * which reads tags until input ends, fills rcode and radios, and sets the presence bit for rcode.
 * writeTo and getSerializedSize walk the same fields in field-number order and must agree byte for
 * byte. rcode is written only while its bit is set, so assigning the field directly instead of
 * calling setRcode leaves it out of the output.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Op 32 reply: the radios asked for, or the top ones. Presence bits (bitField): 0x1 rcode; repeated
 * fields have none. Field numbers follow the field order.
 */
public final class ResponseRadioList extends j {

    /**
     * PARSER is a raw Parser, so parseFrom has to cast its result; each call builds a fresh
     * instance through the stream constructor.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ResponseRadioList(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    public List<TopRadioItem> radios = new ArrayList<TopRadioItem>();
    public int bitField;

    public ResponseRadioList() {
    }

    ResponseRadioList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; otherwise the tag is the field number times 8
                // plus the wire type, so 8 is field 1 as a varint and 18 is field 2
                // length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        rcode = input.readInt32();
                        break;
                    case 18:
                        // Each occurrence appends to the list, so items keep their wire order and
                        // duplicates are kept.
                        radios.add((TopRadioItem) input.readMessage(TopRadioItem.PARSER, extensionRegistry));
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
            // Attaches whatever was read before the failure, so a caller can still inspect the
            // partial reply.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Other stream failures are rethrown as the protobuf exception, so callers only need
            // to catch one type.
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ResponseRadioList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ResponseRadioList) PARSER.parseFrom(data);
    }

    /**
     * rcode is 0 both when it is absent and when it was sent as zero; only this bit tells the two
     * apart.
     */
    public final boolean hasRcode() {
        return (bitField & 0x1) == 0x1;
    }

    public final ResponseRadioList setRcode(int value) {
        bitField |= 0x1;
        this.rcode = value;
        return this;
    }

    public final int getRadiosCount() {
        return radios.size();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, rcode);
        }
        for (int k = 0; k < radios.size(); k++) {
            output.writeMessage(2, (TopRadioItem) radios.get(k));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            // Example: rcode 0 costs 2 bytes (tag plus value) and 300 costs 3; any negative value
            // costs 11, because int32 negatives are sign-extended to a 10-byte varint.
            size += CodedOutputStream.computeInt32Size(1, rcode);
        }
        for (int k = 0; k < radios.size(); k++) {
            // Each item adds its tag byte, a length prefix and the item's own serialized size.
            size += CodedOutputStream.computeMessageSize(2, (TopRadioItem) radios.get(k));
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
