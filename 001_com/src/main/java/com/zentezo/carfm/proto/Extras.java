/*
 * Represents a message with no fields: parsing skips whatever it reads, and writing emits nothing.
 * A shared default instance, and a builder made from a prototype, let callers get an instance
 * without parsing. Every instance, parsed or built, writes zero bytes.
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
 * Extra data of a statistics report; none is sent. No fields. Field numbers follow the field order.
 */
public final class Extras extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Extras(input, extensionRegistry);
        }
    };
    private static final Extras DEFAULT_INSTANCE = new Extras();

    /**
     * Never set by this class, since there are no fields to mark.
     */
    public int bitField;

    public Extras() {
    }

    Extras(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // Every non-zero tag falls to the default branch, so any input yields an empty
                // message as long as its fields can be skipped.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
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
            // The message passed along with the exception is still empty, since no field is ever
            // stored.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static Extras getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExtrasBuilder newBuilder(Extras prototype) {
        // The returned builder starts empty whatever prototype is given, since mergeFrom copies
        // nothing.
        return new ExtrasBuilder().mergeFrom(prototype);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
    }

    /**
     * Always 0, matching the empty writeTo, so embedding this message costs only its tag and one
     * zero length byte.
     */
    @Override
    public final int getSerializedSize() {
        int size = 0;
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
