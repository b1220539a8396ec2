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
 * Extra data of a statistics report; none is sent. No fields. Field numbers follow the field order.
 */
public final class Extras extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new Extras(input, extensionRegistry);
        }
    };
    private static final Extras DEFAULT_INSTANCE = new Extras();

    public int bitField;

    public Extras() {
    }

    Extras(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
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

    public static Extras getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExtrasBuilder newBuilder(Extras prototype) {
        return new ExtrasBuilder().mergeFrom(prototype);
    }

    @Override
    public final void a(g output) throws IOException {
    }

    @Override
    public final int b() {
        int size = 0;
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
