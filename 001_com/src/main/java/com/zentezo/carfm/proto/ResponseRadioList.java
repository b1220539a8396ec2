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
 * Op 32 reply: the radios asked for, or the top ones. Presence bits (bitField): 0x1 rcode; repeated
 * fields have none. Field numbers follow the field order.
 */
public final class ResponseRadioList extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ResponseRadioList(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    public List<TopRadioItem> radios = new ArrayList<TopRadioItem>();
    public int bitField;

    public ResponseRadioList() {
    }

    ResponseRadioList(f input, i extensionRegistry) throws l {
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
                        rcode = input.c();
                        break;
                    case 18:
                        radios.add((TopRadioItem) input.a(TopRadioItem.PARSER, extensionRegistry));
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

    public static ResponseRadioList parseFrom(byte[] data) throws l {
        return (ResponseRadioList) parseFrom(PARSER, data);
    }

    public final boolean hasRcode() {
        return (bitField & 0x1) == 0x1;
    }

    public final ResponseRadioList setRcode(int value) {
        bitField |= 0x1;
        this.rcode = value;
        return this;
    }

    public final int getRadiosCount() {
        return radios.size();
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, rcode);
        }
        for (int k = 0; k < radios.size(); k++) {
            output.a(2, (TopRadioItem) radios.get(k));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, rcode);
        }
        for (int k = 0; k < radios.size(); k++) {
            size += g.b(2, (TopRadioItem) radios.get(k));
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
