package com.zentezo.carfm.proto;

import com.b.a.c;
import com.b.a.f;
import com.b.a.g;
import com.b.a.i;
import com.b.a.j;
import com.b.a.l;
import com.b.a.s;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Op 32 body: how many radios, and which (the subscribed ones) if any. Presence bits (bitField):
 * 0x1 header, 0x2 limit; repeated fields have none. Field numbers follow the field order.
 */
public final class ListMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ListMessage(input, extensionRegistry);
        }
    };

    public Header header = Header.getDefaultInstance();
    public int limit = 0;
    public List<Long> ids = new ArrayList<Long>();
    public List<Integer> tags = new ArrayList<Integer>();
    public int bitField;

    public ListMessage() {
    }

    ListMessage(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        bitField |= 0x1;
                        header = (Header) input.a(Header.PARSER, extensionRegistry);
                        break;
                    case 16:
                        bitField |= 0x2;
                        limit = input.c();
                        break;
                    case 24:
                        ids.add(input.b());
                        break;
                    case 32:
                        tags.add(input.c());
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

    public static ListMessage parseFrom(byte[] data) throws l {
        return (ListMessage) parseFrom(PARSER, data);
    }

    public static ListMessageBuilder newBuilder() {
        return new ListMessageBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, limit);
        }
        for (int k = 0; k < ids.size(); k++) {
            output.a(3, ((Number) ids.get(k)).longValue());
        }
        for (int k = 0; k < tags.size(); k++) {
            output.a(4, ((Number) tags.get(k)).intValue());
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, limit);
        }
        for (int k = 0; k < ids.size(); k++) {
            size += g.b(3, ((Number) ids.get(k)).longValue());
        }
        for (int k = 0; k < tags.size(); k++) {
            size += g.b(4, ((Number) tags.get(k)).intValue());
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
