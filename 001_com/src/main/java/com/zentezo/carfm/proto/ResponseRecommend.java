/*
 * Carries a single optional int32 result code in protobuf wire form and offers no setter or
 * presence query of its own. PARSER hands each parse to the stream constructor, which loops over
 * tags, records rcode and marks its presence bit. writeTo and getSerializedSize emit or measure
 * rcode only while that bit is set, so a reply that never received a code serializes to zero
 * bytes.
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
 * Reply with recommendations. Presence bits (bitField): 0x1 rcode. Field numbers follow the field
 * order.
 */
public final class ResponseRecommend extends j {

    /**
     * Every parseFrom call goes through this parser, which delegates to the stream constructor
     * below.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ResponseRecommend(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    public int bitField;

    public ResponseRecommend() {
    }

    ResponseRecommend(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a tag of 0 means the input
                // is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // The bit is set before the value is read, so a read that fails here still
                        // leaves rcode flagged (still holding 0) in the unfinished message.
                        bitField |= 0x1;
                        rcode = input.readInt32();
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
            // The partially filled message goes along with the exception, so the fields read so
            // far are not lost.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ResponseRecommend parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // The cast is needed because PARSER is raw; since isInitialized always returns true, only
        // malformed bytes make this throw.
        return (ResponseRecommend) PARSER.parseFrom(data);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, rcode);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // Uses the same condition as writeTo, so the computed size matches the bytes that are
        // actually written.
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, rcode);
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
