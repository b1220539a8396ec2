package com.zentezo.carfm.proto;

import com.b.a.c;
import com.b.a.f;
import com.b.a.g;
import com.b.a.i;
import com.b.a.j;
import com.b.a.l;
import com.b.a.s;
import com.google.protobuf.ByteString;

import java.io.IOException;

/**
 * One file under a base url: an image or an audio file. Presence bits (bitField): 0x1 url, 0x2
 * path, 0x4 file, 0x8 width, 0x10 height, 0x20 progressive, 0x40 quality, 0x80 format, 0x100
 * spectrum. Field numbers follow the field order.
 */
public final class ProtoImage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProtoImage(input, extensionRegistry);
        }
    };
    private static final ProtoImage DEFAULT_INSTANCE = new ProtoImage();

    public Object url = "";
    public Object path = "";
    public Object file = "";
    public int width = 0;
    public int height = 0;
    public boolean progressive = false;
    public int quality = 0;
    public Object format = "";
    public ByteString spectrum = ByteString.EMPTY;
    public int bitField;

    public ProtoImage() {
    }

    ProtoImage(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bitField |= 0x1;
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
                        width = input.c();
                        break;
                    case 40:
                        bitField |= 0x10;
                        height = input.c();
                        break;
                    case 48:
                        bitField |= 0x20;
                        progressive = input.readBool();
                        break;
                    case 56:
                        bitField |= 0x40;
                        quality = input.c();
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
                        // Unknown fields are skipped; parsing stops when input.b says so.
                        if (!input.b(tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (l e) {
            e.a = this;
            throw e;
        } catch (IOException e) {
            l wrapper = new l(e.getMessage());
            wrapper.a = this;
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
    public final void a(g output) throws IOException {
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
            output.a(4, width);
        }
        if ((bitField & 0x10) == 0x10) {
            output.a(5, height);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBool(6, progressive);
        }
        if ((bitField & 0x40) == 0x40) {
            output.a(7, quality);
        }
        if ((bitField & 0x80) == 0x80) {
            output.writeBytes(8, bytes(format));
        }
        if ((bitField & 0x100) == 0x100) {
            output.writeBytes(9, spectrum);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.computeBytesSize(1, bytes(url));
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, bytes(path));
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.computeBytesSize(3, bytes(file));
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.b(4, width);
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.b(5, height);
        }
        if ((bitField & 0x20) == 0x20) {
            size += g.computeBoolSize(6, progressive);
        }
        if ((bitField & 0x40) == 0x40) {
            size += g.b(7, quality);
        }
        if ((bitField & 0x80) == 0x80) {
            size += g.computeBytesSize(8, bytes(format));
        }
        if ((bitField & 0x100) == 0x100) {
            size += g.computeBytesSize(9, spectrum);
        }
        return size;
    }

    /**
     * Nothing is required, so a message is always initialized.
     */
    @Override
    public final boolean c() {
        return true;
    }

    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
