/*
 * Represents a statistics report: an optional header, a list of WatcherEvent entries and optional
 * extras, converted to and from the protobuf wire format. Parsing sets a presence bit for each
 * singular field it meets and appends every list entry. writeTo and getSerializedSize emit field 1
 * only when bit 0x1 is set, every list entry as field 2, and field 3 only when bit 0x2 is set.
 * Messages come from the parser or from newBuilder, and a shared default instance stands for an
 * empty report.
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
 * Op 13 body: statistics events. Presence bits (bitField): 0x1 header, 0x2 extras; repeated fields
 * have none. Field numbers follow the field order.
 */
public final class ContentList extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ContentList(input, extensionRegistry);
        }
    };
    private static final ContentList DEFAULT_INSTANCE = new ContentList();

    /**
     * Defaults to the shared Header instance, which stays in place when the field is unset because
     * writing consults the bit, not the value.
     */
    public Header header = Header.getDefaultInstance();
    public List<WatcherEvent> items = new ArrayList<WatcherEvent>();
    public Extras extras = Extras.getDefaultInstance();
    public int bitField;

    public ContentList() {
    }

    ContentList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 as a length-delimited message; a second occurrence
                    // replaces the first header rather than merging with it.
                    case 10:
                        bitField |= 0x1;
                        header = (Header) input.readMessage(Header.PARSER, extensionRegistry);
                        break;
                    // Tag 18 is field 2; each embedded WatcherEvent is parsed by its own parser
                    // and appended in order.
                    case 18:
                        items.add((WatcherEvent) input.readMessage(WatcherEvent.PARSER, extensionRegistry));
                        break;
                    // Tag 26 is field 3, the extras message.
                    case 26:
                        bitField |= 0x2;
                        extras = (Extras) input.readMessage(Extras.PARSER, extensionRegistry);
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
            // The partly filled message travels with the exception, and its bitField shows which
            // singular fields were read before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ContentList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ContentList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ContentList) PARSER.parseFrom(data);
    }

    // Used by ContentListBuilder.build, which sets every field itself.
    ContentList(char noInit) {
    }

    public static ContentListBuilder newBuilder() {
        return new ContentListBuilder();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeMessage(1, (Header) header);
        }
        // Entries go out in list order, so parsing this output yields the same order.
        for (int k = 0; k < items.size(); k++) {
            output.writeMessage(2, (WatcherEvent) items.get(k));
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeMessage(3, (Extras) extras);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            // computeMessageSize counts the tag, the length prefix and the embedded message's own
            // getSerializedSize.
            size += CodedOutputStream.computeMessageSize(1, (Header) header);
        }
        for (int k = 0; k < items.size(); k++) {
            size += CodedOutputStream.computeMessageSize(2, (WatcherEvent) items.get(k));
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeMessageSize(3, (Extras) extras);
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
