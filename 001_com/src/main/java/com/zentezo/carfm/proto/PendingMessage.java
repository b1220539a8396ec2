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
import java.util.ArrayList;
import java.util.List;

/**
 * Op 128 reply (also pushed as 129): sync data wraps and the next sync key. Presence bits
 * (bitField): 0x1 rcode, 0x2 syncKey; repeated fields have none. Field numbers follow the field
 * order.
 */
public final class PendingMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new PendingMessage(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    public List<SyncWrap> wraps = new ArrayList<SyncWrap>();
    public ByteString syncKey = ByteString.EMPTY;
    public int bitField;

    public PendingMessage() {
    }

    PendingMessage(f input, i extensionRegistry) throws l {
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
                        wraps.add((SyncWrap) input.a(SyncWrap.PARSER, extensionRegistry));
                        break;
                    case 26:
                        bitField |= 0x2;
                        syncKey = input.readBytes();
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

    public static PendingMessage parseFrom(byte[] data) throws l {
        return (PendingMessage) parseFrom(PARSER, data);
    }

    public final PendingMessage setRcode(int value) {
        bitField |= 0x1;
        this.rcode = value;
        return this;
    }

    public final PendingMessage setSyncKey(ByteString value) {
        bitField |= 0x2;
        this.syncKey = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, rcode);
        }
        for (int k = 0; k < wraps.size(); k++) {
            output.a(2, (SyncWrap) wraps.get(k));
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(3, syncKey);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, rcode);
        }
        for (int k = 0; k < wraps.size(); k++) {
            size += g.b(2, (SyncWrap) wraps.get(k));
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(3, syncKey);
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
