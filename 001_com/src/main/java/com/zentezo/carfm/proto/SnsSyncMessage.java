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
import java.util.ArrayList;
import java.util.List;

/**
 * Wrap 61454: the user's community. Presence bits (bitField): 0x1 flag, 0x2 snsId, 0x4 radioId, 0x8
 * cover, 0x10 title, 0x20 intro; repeated fields have none. Field numbers follow the field order.
 */
public final class SnsSyncMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new SnsSyncMessage(input, extensionRegistry);
        }
    };

    public int flag = 0;
    public long snsId = 0L;
    public long radioId = 0L;
    public ProtoTrackPair cover = ProtoTrackPair.getDefaultInstance();
    public Object title = "";
    public Object intro = "";
    public List<ProtoItem> items = new ArrayList<ProtoItem>();
    public int bitField;

    public SnsSyncMessage() {
    }

    SnsSyncMessage(f input, i extensionRegistry) throws l {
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
                        flag = input.c();
                        break;
                    case 16:
                        bitField |= 0x2;
                        snsId = input.b();
                        break;
                    case 24:
                        bitField |= 0x4;
                        radioId = input.b();
                        break;
                    case 34:
                        bitField |= 0x8;
                        cover = (ProtoTrackPair) input.a(ProtoTrackPair.PARSER, extensionRegistry);
                        break;
                    case 42:
                        bitField |= 0x10;
                        title = input.readBytes();
                        break;
                    case 50:
                        bitField |= 0x20;
                        intro = input.readBytes();
                        break;
                    case 58:
                        items.add((ProtoItem) input.a(ProtoItem.PARSER, extensionRegistry));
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

    public static SnsSyncMessage parseFrom(byte[] data) throws l {
        return (SnsSyncMessage) parseFrom(PARSER, data);
    }

    public final boolean hasFlag() {
        return (bitField & 0x1) == 0x1;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, flag);
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, snsId);
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, radioId);
        }
        if ((bitField & 0x8) == 0x8) {
            output.a(4, (ProtoTrackPair) cover);
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeBytes(5, bytes(title));
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBytes(6, bytes(intro));
        }
        for (int k = 0; k < items.size(); k++) {
            output.a(7, (ProtoItem) items.get(k));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, flag);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, snsId);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, radioId);
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.b(4, (ProtoTrackPair) cover);
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.computeBytesSize(5, bytes(title));
        }
        if ((bitField & 0x20) == 0x20) {
            size += g.computeBytesSize(6, bytes(intro));
        }
        for (int k = 0; k < items.size(); k++) {
            size += g.b(7, (ProtoItem) items.get(k));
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
