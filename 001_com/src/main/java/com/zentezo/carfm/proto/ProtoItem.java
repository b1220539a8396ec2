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
 * An item of a community. Presence bits (bitField): 0x1 mediaId, 0x2 title, 0x4 extraInfo. Field
 * numbers follow the field order.
 */
public final class ProtoItem extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProtoItem(input, extensionRegistry);
        }
    };

    public long mediaId = 0L;
    public Object title = "";
    public ProtoTrackPair extraInfo = ProtoTrackPair.getDefaultInstance();
    public int bitField;

    public ProtoItem() {
    }

    ProtoItem(f input, i extensionRegistry) throws l {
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
                        mediaId = input.b();
                        break;
                    case 18:
                        bitField |= 0x2;
                        title = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        extraInfo = (ProtoTrackPair) input.a(ProtoTrackPair.PARSER, extensionRegistry);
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
            output.a(1, mediaId);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(title));
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, (ProtoTrackPair) extraInfo);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, mediaId);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, bytes(title));
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, (ProtoTrackPair) extraInfo);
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
