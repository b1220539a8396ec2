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
 * A radio tag. Presence bits (bitField): 0x1 id, 0x2 name, 0x4 rank, 0x8 icon. Field numbers follow
 * the field order.
 */
public final class Tag extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new Tag(input, extensionRegistry);
        }
    };

    public int id = 0;
    public Object name = "";
    public int rank = 0;
    public CoverImage icon = CoverImage.getDefaultInstance();
    public int bitField;

    public Tag() {
    }

    Tag(f input, i extensionRegistry) throws l {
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
                        id = input.c();
                        break;
                    case 18:
                        bitField |= 0x2;
                        name = input.readBytes();
                        break;
                    case 24:
                        bitField |= 0x4;
                        rank = input.c();
                        break;
                    case 34:
                        bitField |= 0x8;
                        icon = (CoverImage) input.a(CoverImage.PARSER, extensionRegistry);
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

    public final Tag setId(int value) {
        bitField |= 0x1;
        this.id = value;
        return this;
    }

    public final Tag setName(String value) {
        bitField |= 0x2;
        this.name = value;
        return this;
    }

    public final Tag setRank(int value) {
        bitField |= 0x4;
        this.rank = value;
        return this;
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
            output.a(3, rank);
        }
        if ((bitField & 0x8) == 0x8) {
            output.a(4, (CoverImage) icon);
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
            size += g.b(3, rank);
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.b(4, (CoverImage) icon);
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
