/*
 * Holds one tag record (id, name, rank and an icon image) and converts it to and from protobuf
 * wire format. The name is kept as raw bytes after parsing and as a String after setName or a
 * first successful getName. bytes() turns it back into UTF-8 bytes whenever it is written or
 * measured. Each field has a presence bit that parsing and the setters set and that writeTo and
 * getSerializedSize test.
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
 * A radio tag. Presence bits (bitField): 0x1 id, 0x2 name, 0x4 rank, 0x8 icon. Field numbers follow
 * the field order.
 */
public final class Tag extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Tag(input, extensionRegistry);
        }
    };

    public int id = 0;
    /**
     * Holds either a String or a ByteString, so readers must go through getName or bytes rather
     * than casting.
     */
    public Object name = "";
    public int rank = 0;
    public CoverImage icon = CoverImage.getDefaultInstance();
    public int bitField;

    public Tag() {
    }

    /**
     * Tags 8 and 24 read the varint id and rank, 18 reads the name bytes and 34 the nested icon
     * message; tag 0 ends the loop. The name is stored undecoded, so parsing never fails on bad
     * UTF-8.
     */
    Tag(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        id = input.readInt32();
                        break;
                    case 18:
                        bitField |= 0x2;
                        name = input.readBytes();
                        break;
                    case 24:
                        bitField |= 0x4;
                        rank = input.readInt32();
                        break;
                    case 34:
                        bitField |= 0x8;
                        // A second icon field replaces the first instead of combining with it.
                        icon = (CoverImage) input.readMessage(CoverImage.PARSER, extensionRegistry);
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

    public final String getName() {
        // Decodes on demand and caches the String only if the bytes are valid UTF-8. Otherwise the
        // raw bytes stay, so writing the tag again reproduces them exactly, and every call decodes
        // them again.
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            name = value;
        }
        return value;
    }

    public final Tag setId(int value) {
        bitField |= 0x1;
        this.id = value;
        return this;
    }

    public final Tag setName(String value) {
        bitField |= 0x2;
        this.name = value;
        return this;
    }

    public final Tag setRank(int value) {
        bitField |= 0x4;
        this.rank = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeInt32(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            // A String name is encoded to UTF-8 again on each call, here and in getSerializedSize;
            // a name still held as parsed bytes is written unchanged.
            output.writeBytes(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeInt32(3, rank);
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeMessage(4, (CoverImage) icon);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt32Size(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeInt32Size(3, rank);
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeMessageSize(4, (CoverImage) icon);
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
     * A String of n ASCII characters becomes n bytes, so field 2 costs n + 2 bytes while n is
     * below 128.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
