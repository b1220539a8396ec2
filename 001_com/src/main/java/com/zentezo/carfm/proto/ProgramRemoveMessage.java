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
 * Wrap 61453: a removed program; flags holds the presence bits. Presence bits (flags): 0x1 code,
 * 0x2 programId. Field numbers follow the field order.
 */
public final class ProgramRemoveMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProgramRemoveMessage(input, extensionRegistry);
        }
    };

    public int code = 0;
    public long programId = 0L;
    public int flags;

    public ProgramRemoveMessage() {
    }

    ProgramRemoveMessage(f input, i extensionRegistry) throws l {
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
                    case 16:
                        flags |= 0x2;
                        programId = input.b();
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

    public static ProgramRemoveMessage parseFrom(byte[] data) throws l {
        return (ProgramRemoveMessage) parseFrom(PARSER, data);
    }

    @Override
    public final void a(g output) throws IOException {
        if ((flags & 0x1) == 0x1) {
            output.a(1, code);
        }
        if ((flags & 0x2) == 0x2) {
            output.a(2, programId);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((flags & 0x1) == 0x1) {
            size += g.b(1, code);
        }
        if ((flags & 0x2) == 0x2) {
            size += g.b(2, programId);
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
