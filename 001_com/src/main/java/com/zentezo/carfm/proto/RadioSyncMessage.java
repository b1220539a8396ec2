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
 * Wrap 61442: the user's own radio; flags holds the presence bits. Presence bits (flags): 0x1
 * radioState, 0x2 radio. Field numbers follow the field order.
 */
public final class RadioSyncMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new RadioSyncMessage(input, extensionRegistry);
        }
    };

    public int radioState = 0;
    public RadioMessage radio = RadioMessage.getDefaultInstance();
    public int flags;

    public RadioSyncMessage() {
    }

    RadioSyncMessage(f input, i extensionRegistry) throws l {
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
                        radioState = input.c();
                        break;
                    case 18:
                        flags |= 0x2;
                        radio = (RadioMessage) input.a(RadioMessage.PARSER, extensionRegistry);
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

    public static RadioSyncMessage parseFrom(byte[] data) throws l {
        return (RadioSyncMessage) parseFrom(PARSER, data);
    }

    public final boolean hasRadio() {
        return (flags & 0x2) == 0x2;
    }

    public final RadioSyncMessage setRadioState(int value) {
        flags |= 0x1;
        this.radioState = value;
        return this;
    }

    public final RadioSyncMessage setRadio(RadioMessage value) {
        flags |= 0x2;
        this.radio = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((flags & 0x1) == 0x1) {
            output.a(1, radioState);
        }
        if ((flags & 0x2) == 0x2) {
            output.a(2, (RadioMessage) radio);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((flags & 0x1) == 0x1) {
            size += g.b(1, radioState);
        }
        if ((flags & 0x2) == 0x2) {
            size += g.b(2, (RadioMessage) radio);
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
