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
 * A user: a jockey of a radio or a friend. Presence bits (bitField): 0x1 id, 0x2 name, 0x4 gender,
 * 0x8 owner, 0x10 stamp; repeated fields have none. Field numbers follow the field order.
 */
public final class JockeyMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new JockeyMessage(input, extensionRegistry);
        }
    };

    public long id = 0L;
    public Object name = "";
    public int gender = 0;
    public ProtoTrackPair owner = ProtoTrackPair.getDefaultInstance();
    public int stamp = 0;
    public List<RadioMessage> radios = new ArrayList<RadioMessage>();
    public List<Long> radioIds = new ArrayList<Long>();
    public int bitField;

    public JockeyMessage() {
    }

    JockeyMessage(f input, i extensionRegistry) throws l {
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
                        id = input.b();
                        break;
                    case 18:
                        bitField |= 0x2;
                        name = input.readBytes();
                        break;
                    case 24:
                        bitField |= 0x4;
                        gender = input.c();
                        break;
                    case 34:
                        bitField |= 0x8;
                        owner = (ProtoTrackPair) input.a(ProtoTrackPair.PARSER, extensionRegistry);
                        break;
                    case 40:
                        bitField |= 0x10;
                        stamp = input.c();
                        break;
                    case 50:
                        radios.add((RadioMessage) input.a(RadioMessage.PARSER, extensionRegistry));
                        break;
                    case 56:
                        radioIds.add(input.b());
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

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, gender);
        }
        if ((bitField & 0x8) == 0x8) {
            output.a(4, (ProtoTrackPair) owner);
        }
        if ((bitField & 0x10) == 0x10) {
            output.a(5, stamp);
        }
        for (int k = 0; k < radios.size(); k++) {
            output.a(6, (RadioMessage) radios.get(k));
        }
        for (int k = 0; k < radioIds.size(); k++) {
            output.a(7, ((Number) radioIds.get(k)).longValue());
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
            size += g.b(3, gender);
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.b(4, (ProtoTrackPair) owner);
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.b(5, stamp);
        }
        for (int k = 0; k < radios.size(); k++) {
            size += g.b(6, (RadioMessage) radios.get(k));
        }
        for (int k = 0; k < radioIds.size(); k++) {
            size += g.b(7, ((Number) radioIds.get(k)).longValue());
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
