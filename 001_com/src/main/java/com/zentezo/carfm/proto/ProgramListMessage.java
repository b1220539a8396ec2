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
 * Wrap 48: programs of the user's radio. Repeated fields only, which have no presence bits. Field
 * numbers follow the field order.
 */
public final class ProgramListMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProgramListMessage(input, extensionRegistry);
        }
    };
    private static final ProgramListMessage DEFAULT_INSTANCE = new ProgramListMessage();

    public List<ProgramMessage> programs = new ArrayList<ProgramMessage>();

    public ProgramListMessage() {
    }

    ProgramListMessage(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        programs.add((ProgramMessage) input.a(ProgramMessage.PARSER, extensionRegistry));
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

    public static ProgramListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProgramListMessage parseFrom(byte[] data) throws l {
        return (ProgramListMessage) parseFrom(PARSER, data);
    }

    public final int getProgramCount() {
        return programs.size();
    }

    @Override
    public final void a(g output) throws IOException {
        for (int k = 0; k < programs.size(); k++) {
            output.a(1, (ProgramMessage) programs.get(k));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        for (int k = 0; k < programs.size(); k++) {
            size += g.b(1, (ProgramMessage) programs.get(k));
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
