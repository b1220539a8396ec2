/*
 * Groups a base url with two nested ProtoImage entries, cover and thumb, and reads and writes them
 * in protobuf form. The stream constructor records each field in bitField and hands each nested
 * image to ProtoImage.PARSER. writeTo and getSerializedSize emit only the present fields, writing
 * each image as a length-prefixed nested message whose size comes from
 * ProtoImage.getSerializedSize.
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
 * Two files under one base url. Presence bits (bitField): 0x1 baseUrl, 0x2 cover, 0x4 thumb. Field
 * numbers follow the field order.
 */
public final class ProtoImageSet extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProtoImageSet(input, extensionRegistry);
        }
    };
    /**
     * This is the empty instance returned by getDefaultInstance; nothing in this class modifies
     * it.
     */
    private static final ProtoImageSet DEFAULT_INSTANCE = new ProtoImageSet();

    public Object baseUrl = "";
    /**
     * Both images start as the one shared ProtoImage default object, not as fresh copies, until
     * parsing or setCover/setThumb replaces them.
     */
    public ProtoImage cover = ProtoImage.getDefaultInstance();
    public ProtoImage thumb = ProtoImage.getDefaultInstance();
    public int bitField;

    public ProtoImageSet() {
    }

    ProtoImageSet(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                        baseUrl = input.readBytes();
                        break;
                    case 18:
                        bitField |= 0x2;
                        // readMessage builds a new ProtoImage from a length-limited slice of the
                        // input. A second occurrence of field 2 therefore replaces the earlier
                        // cover instead of merging into it.
                        cover = (ProtoImage) input.readMessage(ProtoImage.PARSER, extensionRegistry);
                        break;
                    case 26:
                        bitField |= 0x4;
                        thumb = (ProtoImage) input.readMessage(ProtoImage.PARSER, extensionRegistry);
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
            // A failure inside a nested image reaches here after the inner constructor has
            // attached itself. This call overwrites that with the outer set, so the caller sees
            // the outermost partial message.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ProtoImageSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasCover() {
        // While this bit is clear, cover still points at the shared default instance, so this test
        // is the way to tell a real cover from an absent one.
        return (bitField & 0x2) == 0x2;
    }

    public final boolean hasThumb() {
        return (bitField & 0x4) == 0x4;
    }

    /**
     * Decodes lazily, the same way as ProtoImage.getUrl: the decoded String replaces the stored
     * bytes only when they are valid UTF-8.
     */
    public final String getBaseUrl() {
        Object ref = baseUrl;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            baseUrl = value;
        }
        return value;
    }

    public final ProtoImageSet setBaseUrl(String value) {
        bitField |= 0x1;
        this.baseUrl = value;
        return this;
    }

    /**
     * The reference is stored as given, not copied, so later changes to value show up in this
     * set's output.
     */
    public final ProtoImageSet setCover(ProtoImage value) {
        bitField |= 0x2;
        this.cover = value;
        return this;
    }

    public final ProtoImageSet setThumb(ProtoImage value) {
        bitField |= 0x4;
        this.thumb = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeBytes(1, bytes(baseUrl));
        }
        if ((bitField & 0x2) == 0x2) {
            // The cover is written as its tag, then its getSerializedSize as a varint length, then
            // its own writeTo. Those two ProtoImage methods must therefore agree.
            output.writeMessage(2, (ProtoImage) cover);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeMessage(3, (ProtoImage) thumb);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, bytes(baseUrl));
        }
        if ((bitField & 0x2) == 0x2) {
            // The count covers tag, length prefix and body. A cover holding only url "abc" has a
            // 5-byte body, so this adds 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeMessageSize(2, (ProtoImage) cover);
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeMessageSize(3, (ProtoImage) thumb);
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
     * A String is re-encoded on every call, while a parsed ByteString is returned as is.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
