/*
 * Holds and encodes a reply made of three optional int fields and three repeated sub-message
 * lists. The stream constructor reads it from protobuf wire format, reached through PARSER or
 * parseFrom, and writeTo writes it back. Each optional field has a bit in build_bits that is set
 * whenever the field is read or set. writeTo and getSerializedSize check those bits, so a field
 * left at 0 without its bit is never emitted, while each list entry is always written. The two
 * count methods report only groupItems and items.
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
 * Op 55 reply: one page of a radio's programs under the list stamp timeStamp. Presence bits
 * (build_bits): 0x1 code, 0x2 type, 0x4 timeStamp; repeated fields have none. Field numbers follow
 * the field order.
 */
public final class GroupDataResponse extends j {

    /**
     * Each call builds a fresh message straight from the stream; parseFrom passes whole byte
     * arrays to it through the library's AbstractParser.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GroupDataResponse(input, extensionRegistry);
        }
    };

    public int code = 0;
    public int type = 0;
    public int timeStamp = 0;
    public List<ProgramMessage> programs = new ArrayList<ProgramMessage>();
    public List<ProgramMessage> groupItems = new ArrayList<ProgramMessage>();
    public List<AlbumMessage> items = new ArrayList<AlbumMessage>();
    /**
     * One bit per optional field; a value assigned directly to code, type or timeStamp without its
     * setter is not written, because writeTo checks the bit and not the value.
     */
    public int build_bits;

    public GroupDataResponse() {
    }

    GroupDataResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (field << 3) | type, so 8 is field 1
                // as a varint and 34 is field 4 length-delimited (4*8+2); readTag returns 0 at the
                // end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        build_bits |= 0x1;
                        // If the field appears again on the wire, the later value overwrites the
                        // earlier one and the bit stays set.
                        code = input.readInt32();
                        break;
                    case 16:
                        build_bits |= 0x2;
                        type = input.readInt32();
                        break;
                    case 24:
                        build_bits |= 0x4;
                        timeStamp = input.readInt32();
                        break;
                    case 34:
                        // Each length-delimited entry is parsed as a whole nested message and
                        // appended, so list order follows wire order.
                        programs.add((ProgramMessage) input.readMessage(ProgramMessage.PARSER, extensionRegistry));
                        break;
                    case 42:
                        groupItems.add((ProgramMessage) input.readMessage(ProgramMessage.PARSER, extensionRegistry));
                        break;
                    case 50:
                        items.add((AlbumMessage) input.readMessage(AlbumMessage.PARSER, extensionRegistry));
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
            // The partly filled message travels with the exception, so a caller can inspect the
            // fields read before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Other I/O failures are rethrown as the protobuf exception type, carrying only their
            // message text.
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static GroupDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GroupDataResponse) PARSER.parseFrom(data);
    }

    public final boolean hasCode() {
        // True only after field 1 was parsed or setCode was called, even when the stored value is
        // 0.
        return (build_bits & 0x1) == 0x1;
    }

    public final GroupDataResponse setCode(int value) {
        build_bits |= 0x1;
        this.code = value;
        return this;
    }

    public final GroupDataResponse setType(int value) {
        build_bits |= 0x2;
        this.type = value;
        return this;
    }

    public final GroupDataResponse setTimeStamp(int value) {
        build_bits |= 0x4;
        this.timeStamp = value;
        return this;
    }

    /**
     * Counts only groupItems; programs and items are separate lists.
     */
    public final int getGroupCount() {
        return groupItems.size();
    }

    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, 1 to 6, with the same numbers the constructor
        // matches when parsing.
        if ((build_bits & 0x1) == 0x1) {
            output.writeInt32(1, code);
        }
        if ((build_bits & 0x2) == 0x2) {
            output.writeInt32(2, type);
        }
        if ((build_bits & 0x4) == 0x4) {
            output.writeInt32(3, timeStamp);
        }
        for (int k = 0; k < programs.size(); k++) {
            output.writeMessage(4, (ProgramMessage) programs.get(k));
        }
        for (int k = 0; k < groupItems.size(); k++) {
            output.writeMessage(5, (ProgramMessage) groupItems.get(k));
        }
        for (int k = 0; k < items.size(); k++) {
            output.writeMessage(6, (AlbumMessage) items.get(k));
        }
    }

    @Override
    public final int getSerializedSize() {
        // Must add exactly what writeTo writes, field for field, or the size will not match the
        // bytes produced; nothing is cached, so it is recomputed on every call.
        int size = 0;
        if ((build_bits & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, code);
        }
        if ((build_bits & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt32Size(2, type);
        }
        if ((build_bits & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt32Size(3, timeStamp);
        }
        for (int k = 0; k < programs.size(); k++) {
            size += CodedOutputStream.computeMessageSize(4, (ProgramMessage) programs.get(k));
        }
        for (int k = 0; k < groupItems.size(); k++) {
            size += CodedOutputStream.computeMessageSize(5, (ProgramMessage) groupItems.get(k));
        }
        for (int k = 0; k < items.size(); k++) {
            size += CodedOutputStream.computeMessageSize(6, (AlbumMessage) items.get(k));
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
