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
 * An album of a radio. Presence bits (bitField): 0x1 id, 0x2 name, 0x4 intro, 0x8 cover, 0x10
 * shareUrl, 0x20 programs, 0x40 radio, 0x80 albumStamp, 0x100 jockey. Field numbers follow the
 * field order.
 */
public final class AlbumMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new AlbumMessage(input, extensionRegistry);
        }
    };

    public long id = 0L;
    public Object name = "";
    public Object intro = "";
    public CoverImage cover = CoverImage.getDefaultInstance();
    public Object shareUrl = "";
    public int programs = 0;
    public RadioMessage radio = RadioMessage.getDefaultInstance();
    public int albumStamp = 0;
    public long jockey = 0L;
    public int bitField;

    public AlbumMessage() {
    }

    AlbumMessage(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        id = input.b();
                        break;
                    case 18:
                        bitField |= 0x2;
                        name = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        intro = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        cover = (CoverImage) input.a(CoverImage.PARSER, extensionRegistry);
                        break;
                    case 42:
                        bitField |= 0x10;
                        shareUrl = input.readBytes();
                        break;
                    case 48:
                        bitField |= 0x20;
                        programs = input.c();
                        break;
                    case 58:
                        bitField |= 0x40;
                        radio = (RadioMessage) input.a(RadioMessage.PARSER, extensionRegistry);
                        break;
                    case 64:
                        bitField |= 0x80;
                        albumStamp = input.c();
                        break;
                    case 72:
                        bitField |= 0x100;
                        jockey = input.b();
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

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(intro));
        }
        if ((bitField & 0x8) == 0x8) {
            output.a(4, (CoverImage) cover);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeBytes(5, bytes(shareUrl));
        }
        if ((bitField & 0x20) == 0x20) {
            output.a(6, programs);
        }
        if ((bitField & 0x40) == 0x40) {
            output.a(7, (RadioMessage) radio);
        }
        if ((bitField & 0x80) == 0x80) {
            output.a(8, albumStamp);
        }
        if ((bitField & 0x100) == 0x100) {
            output.a(9, jockey);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.computeBytesSize(3, bytes(intro));
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.b(4, (CoverImage) cover);
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.computeBytesSize(5, bytes(shareUrl));
        }
        if ((bitField & 0x20) == 0x20) {
            size += g.b(6, programs);
        }
        if ((bitField & 0x40) == 0x40) {
            size += g.b(7, (RadioMessage) radio);
        }
        if ((bitField & 0x80) == 0x80) {
            size += g.b(8, albumStamp);
        }
        if ((bitField & 0x100) == 0x100) {
            size += g.b(9, jockey);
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
