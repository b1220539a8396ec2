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
 * Wrap 61452: a renamed program; flags holds the presence bits. Presence bits (flags): 0x1 code,
 * 0x2 programId, 0x4 name. Field numbers follow the field order.
 */
public final class ProgramNameMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProgramNameMessage(input, extensionRegistry);
        }
    };

    public int code = 0;
    public long programId = 0L;
    public Object name = "";
    public int flags;

    public ProgramNameMessage() {
    }

    ProgramNameMessage(f input, i extensionRegistry) throws l {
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
                    case 26:
                        flags |= 0x4;
                        name = input.readBytes();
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

    public static ProgramNameMessage parseFrom(byte[] data) throws l {
        return (ProgramNameMessage) parseFrom(PARSER, data);
    }

    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            name = value;
        }
        return value;
    }

    public final ProgramNameMessage setCode(int value) {
        flags |= 0x1;
        this.code = value;
        return this;
    }

    public final ProgramNameMessage setProgramId(long value) {
        flags |= 0x2;
        this.programId = value;
        return this;
    }

    public final ProgramNameMessage setName(String value) {
        flags |= 0x4;
        this.name = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((flags & 0x1) == 0x1) {
            output.a(1, code);
        }
        if ((flags & 0x2) == 0x2) {
            output.a(2, programId);
        }
        if ((flags & 0x4) == 0x4) {
            output.writeBytes(3, bytes(name));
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
        if ((flags & 0x4) == 0x4) {
            size += g.computeBytesSize(3, bytes(name));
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
