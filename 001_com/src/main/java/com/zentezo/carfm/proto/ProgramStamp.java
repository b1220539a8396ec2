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
 * A radio's program list stamp: its value, the number of programs and the stamp id. Presence bits
 * (bitField): 0x1 value, 0x2 count, 0x4 stampId. Field numbers follow the field order.
 */
public final class ProgramStamp extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProgramStamp(input, extensionRegistry);
        }
    };
    private static final ProgramStamp DEFAULT_INSTANCE = new ProgramStamp();

    public int value = 0;
    public int count = 0;
    public long stampId = 0L;
    public int bitField;

    public ProgramStamp() {
    }

    ProgramStamp(f input, i extensionRegistry) throws l {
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
                        value = input.c();
                        break;
                    case 16:
                        bitField |= 0x2;
                        count = input.c();
                        break;
                    case 24:
                        bitField |= 0x4;
                        stampId = input.b();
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

    public static ProgramStamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasValue() {
        return (bitField & 0x1) == 0x1;
    }

    public final ProgramStamp setValue(int value) {
        bitField |= 0x1;
        this.value = value;
        return this;
    }

    public final ProgramStamp setCount(int value) {
        bitField |= 0x2;
        this.count = value;
        return this;
    }

    public final ProgramStamp setStampId(long value) {
        bitField |= 0x4;
        this.stampId = value;
        return this;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, value);
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, count);
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, stampId);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, value);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, count);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, stampId);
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
