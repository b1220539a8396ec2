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
 * One item of a sync request. Presence bits (bitField): 0x1 key, 0x2 value. Field numbers follow
 * the field order.
 */
public final class SyncSceneItem extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new SyncSceneItem(input, extensionRegistry);
        }
    };

    public int key = 0;
    public ByteString value = ByteString.EMPTY;
    public int bitField;

    public SyncSceneItem() {
    }

    SyncSceneItem(f input, i extensionRegistry) throws l {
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
                        key = input.c();
                        break;
                    case 18:
                        bitField |= 0x2;
                        value = input.readBytes();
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

    public static SyncSceneItemBuilder newBuilder() {
        return new SyncSceneItemBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, key);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, value);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, key);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, value);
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
}
