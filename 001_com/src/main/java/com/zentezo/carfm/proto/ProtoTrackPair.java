/*
 * Combines a url prefix with two nested ProtoImage entries, first and second, and converts them to
 * and from protobuf bytes. The stream constructor sets presence bits as fields arrive and parses
 * each image through ProtoImage.PARSER. Setters assign and mark fields, and writeTo and
 * getSerializedSize use the same bits so that the size always matches what is written.
 * RadioMessage and ProtoItem nest this type as their cover and extraInfo.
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
 * Two images (small and large) under one url prefix. Presence bits (bitField): 0x1 urlPrefix, 0x2
 * first, 0x4 second. Field numbers follow the field order.
 */
public final class ProtoTrackPair extends j {

    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProtoTrackPair(input, extensionRegistry);
        }
    };
    /**
     * RadioMessage.cover and ProtoItem.extraInfo start out as this very object.
     */
    private static final ProtoTrackPair DEFAULT_INSTANCE = new ProtoTrackPair();

    /**
     * Holds a String after setUrlPrefix, or a ByteString after parsing, until getUrlPrefix decodes
     * and caches valid UTF-8.
     */
    public Object urlPrefix = "";
    /**
     * Both images begin as the shared ProtoImage default; hasFirst and hasSecond tell a real value
     * from that placeholder.
     */
    public ProtoImage first = ProtoImage.getDefaultInstance();
    public ProtoImage second = ProtoImage.getDefaultInstance();
    public int bitField;

    public ProtoTrackPair() {
    }

    ProtoTrackPair(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited (wire type 2);
                // anything else goes to the default branch.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bitField |= 0x1;
                        urlPrefix = input.readBytes();
                        break;
                    case 18:
                        bitField |= 0x2;
                        // Each occurrence of field 2 builds a new ProtoImage, so the last one in
                        // the input wins.
                        first = (ProtoImage) input.readMessage(ProtoImage.PARSER, extensionRegistry);
                        break;
                    case 26:
                        bitField |= 0x4;
                        second = (ProtoImage) input.readMessage(ProtoImage.PARSER, extensionRegistry);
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
            // When a nested image fails, its own constructor attaches the image first. This line
            // then overwrites that with the pair, so the caller receives the outer partial
            // message.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ProtoTrackPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Only presence is tested here; first is never null, because its fallback is the default
     * instance.
     */
    public final boolean hasFirst() {
        return (bitField & 0x2) == 0x2;
    }

    public final boolean hasSecond() {
        return (bitField & 0x4) == 0x4;
    }

    /**
     * Invalid UTF-8 is decoded again on every call and the original bytes are kept, so writing the
     * message back reproduces them exactly.
     */
    public final String getUrlPrefix() {
        Object ref = urlPrefix;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            urlPrefix = value;
        }
        return value;
    }

    public final ProtoTrackPair setUrlPrefix(String value) {
        bitField |= 0x1;
        this.urlPrefix = value;
        return this;
    }

    /**
     * The image is stored by reference, with no copy, and bit 0x2 is set even if value is the
     * default instance.
     */
    public final ProtoTrackPair setFirst(ProtoImage value) {
        bitField |= 0x2;
        this.first = value;
        return this;
    }

    public final ProtoTrackPair setSecond(ProtoImage value) {
        bitField |= 0x4;
        this.second = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeBytes(1, bytes(urlPrefix));
        }
        if ((bitField & 0x2) == 0x2) {
            // The image's size is computed before its body is written, to serve as the length
            // prefix.
            output.writeMessage(2, (ProtoImage) first);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeMessage(3, (ProtoImage) second);
        }
    }

    @Override
    public final int getSerializedSize() {
        // For example, a pair with only urlPrefix "ab" counts 1 tag + 1 length + 2 bytes = 4.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, bytes(urlPrefix));
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeMessageSize(2, (ProtoImage) first);
        }
        if ((bitField & 0x4) == 0x4) {
            // computeMessageSize calls the image's getSerializedSize again, so nested sizes are
            // recomputed on every call.
            size += CodedOutputStream.computeMessageSize(3, (ProtoImage) second);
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
     * Chooses UTF-8 encoding for a String and pass-through for bytes kept from parsing.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
