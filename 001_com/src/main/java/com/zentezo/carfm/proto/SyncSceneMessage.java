/*
 * Converts the sync-scene body to and from protobuf wire format. The stream constructor, reached
 * through PARSER and parseFrom, reads tagged fields into the public fields and sets a presence bit
 * for each singular field it sees. writeTo and getSerializedSize walk the same bits to emit or
 * measure those fields. Items are kept in wire order, one list entry per occurrence of field 4,
 * and instances come either from parsing or from SyncSceneMessageBuilder.build.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Op 128 body: the sync key the app holds and the scene items. Presence bits (bitField): 0x1
 * header, 0x2 sceneId, 0x4 syncKey; repeated fields have none. Field numbers follow the field
 * order.
 */
public final class SyncSceneMessage extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SyncSceneMessage(input, extensionRegistry);
        }
    };

    public Header header = Header.getDefaultInstance();
    public long sceneId = 0L;
    public ByteString syncKey = ByteString.EMPTY;
    public List<SyncSceneItem> items = new ArrayList<SyncSceneItem>();
    public int bitField;

    public SyncSceneMessage() {
    }

    /**
     * Reads tags until end of input (tag 0) or until skipField returns false, which happens on an
     * end-group tag. A tag packs field number and wire type as number * 8 + type. So 10 is field 1
     * as a length-delimited message, 16 is field 2 as a varint, 26 is field 3 as bytes and 34 is
     * field 4 as a message.
     */
    SyncSceneMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        // A header field that appears twice replaces the earlier one rather than
                        // combining with it.
                        header = (Header) input.readMessage(Header.PARSER, extensionRegistry);
                        break;
                    case 16:
                        bitField |= 0x2;
                        sceneId = input.readInt64();
                        break;
                    case 26:
                        bitField |= 0x4;
                        syncKey = input.readBytes();
                        break;
                    case 34:
                        // Each occurrence appends to the ArrayList created at field
                        // initialization, so items keep the order they had on the wire.
                        items.add((SyncSceneItem) input.readMessage(SyncSceneItem.PARSER, extensionRegistry));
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
            // The partly filled message travels with the exception, so callers can see what was
            // read before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static SyncSceneMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SyncSceneMessage) PARSER.parseFrom(data);
    }

    public static SyncSceneMessageBuilder newBuilder() {
        return new SyncSceneMessageBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeMessage(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeInt64(2, sceneId);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, syncKey);
        }
        // Items are written last and in list order, each as its own field 4 entry; an empty list
        // writes nothing.
        for (int k = 0; k < items.size(); k++) {
            output.writeMessage(4, (SyncSceneItem) items.get(k));
        }
    }

    @Override
    public final int getSerializedSize() {
        // Must test the same bits and use the same field numbers and types as writeTo, since the
        // result is taken as the exact byte count that writeTo produces.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeMessageSize(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeInt64Size(2, sceneId);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, syncKey);
        }
        for (int k = 0; k < items.size(); k++) {
            size += CodedOutputStream.computeMessageSize(4, (SyncSceneItem) items.get(k));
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
