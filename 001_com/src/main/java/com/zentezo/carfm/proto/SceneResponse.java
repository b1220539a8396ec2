package com.zentezo.carfm.proto;

import com.b.a.c;
import com.b.a.f;
import com.b.a.g;
import com.b.a.i;
import com.b.a.j;
import com.b.a.l;
import com.b.a.s;

import java.io.IOException;

/**
 * Op 56 reply; flags holds the presence bits. Presence bits (flags): 0x1 code. Field numbers follow
 * the field order.
 */
public final class SceneResponse extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new SceneResponse(input, extensionRegistry);
        }
    };

    public int code = 0;
    public int flags;

    public SceneResponse() {
    }

    SceneResponse(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        flags |= 0x1;
                        code = input.c();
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

    public static SceneResponse parseFrom(byte[] data) throws l {
        return (SceneResponse) parseFrom(PARSER, data);
    }

    public final SceneResponse setCode(int value) {
        flags |= 0x1;
        this.code = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((flags & 0x1) == 0x1) {
            output.a(1, code);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((flags & 0x1) == 0x1) {
            size += g.b(1, code);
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
