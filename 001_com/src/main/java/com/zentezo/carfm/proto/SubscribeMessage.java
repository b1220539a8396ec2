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
 * Wrap 61450: subscribed (adds, with their counts) and unsubscribed radios. Repeated fields only,
 * which have no presence bits. Field numbers follow the field order.
 */
public final class SubscribeMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new SubscribeMessage(input, extensionRegistry);
        }
    };

    public List<RadioMessage> adds = new ArrayList<RadioMessage>();
    public List<Long> removes = new ArrayList<Long>();
    public List<Integer> counts = new ArrayList<Integer>();

    public SubscribeMessage() {
    }

    SubscribeMessage(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        adds.add((RadioMessage) input.a(RadioMessage.PARSER, extensionRegistry));
                        break;
                    case 16:
                        removes.add(input.b());
                        break;
                    case 24:
                        counts.add(input.c());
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

    public static SubscribeMessage parseFrom(byte[] data) throws l {
        return (SubscribeMessage) parseFrom(PARSER, data);
    }

    @Override
    public final void a(g output) throws IOException {
        for (int k = 0; k < adds.size(); k++) {
            output.a(1, (RadioMessage) adds.get(k));
        }
        for (int k = 0; k < removes.size(); k++) {
            output.a(2, ((Number) removes.get(k)).longValue());
        }
        for (int k = 0; k < counts.size(); k++) {
            output.a(3, ((Number) counts.get(k)).intValue());
        }
    }

    @Override
    public final int b() {
        int size = 0;
        for (int k = 0; k < adds.size(); k++) {
            size += g.b(1, (RadioMessage) adds.get(k));
        }
        for (int k = 0; k < removes.size(); k++) {
            size += g.b(2, ((Number) removes.get(k)).longValue());
        }
        for (int k = 0; k < counts.size(); k++) {
            size += g.b(3, ((Number) counts.get(k)).intValue());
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
