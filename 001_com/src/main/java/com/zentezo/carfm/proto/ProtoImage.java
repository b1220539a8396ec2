/*
 * Holds one media entry: url, path and file name, width and height, progressive and quality
 * settings, format and a raw spectrum blob. It moves that entry to and from the protobuf wire
 * format. PARSER hands each parse to the stream constructor, which fills the fields and records
 * each one in bitField. writeTo and getSerializedSize then emit only the fields whose bit is set,
 * in field-number order. Text fields hold either a String from a setter or a ByteString from
 * parsing, and the getters and the bytes helper convert between the two on demand.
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
 * One file under a base url: an image or an audio file. Presence bits (bitField): 0x1 url, 0x2
 * path, 0x4 file, 0x8 width, 0x10 height, 0x20 progressive, 0x40 quality, 0x80 format, 0x100
 * spectrum. Field numbers follow the field order.
 */
public final class ProtoImage extends j {

    /**
     * This is the entry point for parsing, and nesting messages reach it through readMessage. It
     * builds a fresh ProtoImage on every call, so no state carries over from one parse to the
     * next.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ProtoImage(input, extensionRegistry);
        }
    };
    /**
     * getDefaultInstance returns this object. The messages that nest ProtoImage also start their
     * image fields as this same object until parsing or a setter replaces it.
     */
    private static final ProtoImage DEFAULT_INSTANCE = new ProtoImage();

    /**
     * The four text fields are typed Object because each holds either a String or the raw
     * ByteString read from the wire. getUrl shows how one turns into the other.
     */
    public Object url = "";
    public Object path = "";
    public Object file = "";
    public int width = 0;
    public int height = 0;
    public boolean progressive = false;
    public int quality = 0;
    public Object format = "";
    /**
     * Kept as raw bytes and never decoded; hasSpectrum is the only check for whether it was set.
     */
    public ByteString spectrum = ByteString.EMPTY;
    /**
     * Bits here are only ever set, by parsing or by a setter, and never cleared. A field therefore
     * stays in the output once marked, even if its value is later set back to the default.
     */
    public int bitField;

    public ProtoImage() {
    }

    ProtoImage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // A tag packs (fieldNumber << 3) | wireType, so 10 is field 1 length-delimited and
                // 32 is field 4 varint. readTag returns 0 at the end of input, which ends the
                // loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bitField |= 0x1;
                        // The bytes are stored undecoded; turning them into a String waits until
                        // getUrl is called.
                        url = input.readBytes();
                        break;
                    case 18:
                        bitField |= 0x2;
                        path = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        file = input.readBytes();
                        break;
                    case 32:
                        bitField |= 0x8;
                        // If a field number appears twice, the later value overwrites the earlier
                        // one and the bit simply stays set.
                        width = input.readInt32();
                        break;
                    case 40:
                        bitField |= 0x10;
                        height = input.readInt32();
                        break;
                    case 48:
                        bitField |= 0x20;
                        progressive = input.readBool();
                        break;
                    case 56:
                        bitField |= 0x40;
                        quality = input.readInt32();
                        break;
                    case 66:
                        bitField |= 0x80;
                        format = input.readBytes();
                        break;
                    case 74:
                        bitField |= 0x100;
                        spectrum = input.readBytes();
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
            // The partly filled message is attached so that a caller catching the exception can
            // still read what was decoded before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            // Any other I/O failure is rewrapped with the same message text, so the constructor
            // only ever throws InvalidProtocolBufferException.
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static ProtoImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasSpectrum() {
        return (bitField & 0x100) == 0x100;
    }

    public final String getUrl() {
        // A ByteString is decoded as UTF-8, and the resulting String replaces it only when the
        // bytes are valid UTF-8. Invalid input therefore keeps its original bytes for writeTo and
        // is decoded again on every call.
        Object ref = url;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            url = value;
        }
        return value;
    }

    public final String getPath() {
        Object ref = path;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            path = value;
        }
        return value;
    }

    public final String getFile() {
        Object ref = file;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            file = value;
        }
        return value;
    }

    public final String getFormat() {
        Object ref = format;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            format = value;
        }
        return value;
    }

    public final ProtoImage setUrl(String value) {
        // Returns this so calls can chain; new ProtoImage().setUrl(u).setFormat(f) leaves bitField
        // at 0x81.
        bitField |= 0x1;
        this.url = value;
        return this;
    }

    public final ProtoImage setPath(String value) {
        bitField |= 0x2;
        this.path = value;
        return this;
    }

    public final ProtoImage setFormat(String value) {
        bitField |= 0x80;
        this.format = value;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // getSerializedSize must test the same bits in the same way. An enclosing message writes
        // that size as the length prefix just before calling this.
        if ((bitField & 0x1) == 0x1) {
            output.writeBytes(1, bytes(url));
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(path));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(file));
        }
        if ((bitField & 0x8) == 0x8) {
            // A width of 0 is still written when its bit is set, because presence, not value,
            // decides the output.
            output.writeInt32(4, width);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeInt32(5, height);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBool(6, progressive);
        }
        if ((bitField & 0x40) == 0x40) {
            output.writeInt32(7, quality);
        }
        if ((bitField & 0x80) == 0x80) {
            output.writeBytes(8, bytes(format));
        }
        if ((bitField & 0x100) == 0x100) {
            output.writeBytes(9, spectrum);
        }
    }

    @Override
    public final int getSerializedSize() {
        // The size is not cached, so every call re-encodes the String fields through bytes(). For
        // example, url "abc" alone gives 1 tag byte + 1 length byte + 3 data bytes = 5.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeBytesSize(1, bytes(url));
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(path));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, bytes(file));
        }
        if ((bitField & 0x8) == 0x8) {
            // Int32 values are varints. A width of 640 costs 1 tag byte plus 2 value bytes, and a
            // negative value is sign-extended to 10 value bytes.
            size += CodedOutputStream.computeInt32Size(4, width);
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeInt32Size(5, height);
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeBoolSize(6, progressive);
        }
        if ((bitField & 0x40) == 0x40) {
            size += CodedOutputStream.computeInt32Size(7, quality);
        }
        if ((bitField & 0x80) == 0x80) {
            size += CodedOutputStream.computeBytesSize(8, bytes(format));
        }
        if ((bitField & 0x100) == 0x100) {
            size += CodedOutputStream.computeBytesSize(9, spectrum);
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
     * A String is encoded to UTF-8 on every call. A ByteString kept from parsing passes through
     * unchanged, so its exact bytes go back out.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
