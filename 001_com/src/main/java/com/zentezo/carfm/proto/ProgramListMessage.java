/*
 * Carries a list of ProgramMessage entries as repeated field 1, with no presence bits because an
 * empty list simply writes nothing. The parsing constructor appends one entry per occurrence of
 * tag 10 in input order. writeTo and getSerializedSize walk the list in the same index order.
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
 * Wrap 48: programs of the user's radio. Repeated fields only, which have no presence bits. Field
 * numbers follow the field order.
 */
public final class ProgramListMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProgramListMessage(input, extensionRegistry);
        }
    };
    /**
     * Returned by getDefaultInstance to every caller; its programs list is a mutable ArrayList, so
     * adding to it affects everyone holding the default.
     */
    private static final ProgramListMessage DEFAULT_INSTANCE = new ProgramListMessage();

    /**
     * Order is kept as parsed or added, and duplicate entries are kept.
     */
    public List<ProgramMessage> programs = new ArrayList<ProgramMessage>();

    public ProgramListMessage() {
    }

    ProgramListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        // Each occurrence of tag 10 is a separate length-delimited ProgramMessage,
                        // so two occurrences give a list of two.
                        programs.add((ProgramMessage) input.readMessage(ProgramMessage.PARSER, extensionRegistry));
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

    public static ProgramListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses the whole array; an empty array yields an empty list, and getProgramCount then
     * returns 0.
     */
    public static ProgramListMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ProgramListMessage) PARSER.parseFrom(data);
    }

    public final int getProgramCount() {
        return programs.size();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        for (int k = 0; k < programs.size(); k++) {
            output.writeMessage(1, (ProgramMessage) programs.get(k));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        for (int k = 0; k < programs.size(); k++) {
            // Each entry adds its own tag and length prefix, so two programs of 10 bytes each give
            // 2 × (1 + 1 + 10) = 24.
            size += CodedOutputStream.computeMessageSize(1, (ProgramMessage) programs.get(k));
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
