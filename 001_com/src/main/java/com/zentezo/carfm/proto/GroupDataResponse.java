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
 * Op 55 reply: one page of a radio's programs under the list stamp timeStamp. Presence bits
 * (build_bits): 0x1 code, 0x2 type, 0x4 timeStamp; repeated fields have none. Field numbers follow
 * the field order.
 */
public final class GroupDataResponse extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new GroupDataResponse(input, extensionRegistry);
        }
    };

    public int code = 0;
    public int type = 0;
    public int timeStamp = 0;
    public List<ProgramMessage> programs = new ArrayList<ProgramMessage>();
    public List<ProgramMessage> groupItems = new ArrayList<ProgramMessage>();
    public List<AlbumMessage> items = new ArrayList<AlbumMessage>();
    public int build_bits;

    public GroupDataResponse() {
    }

    GroupDataResponse(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        build_bits |= 0x1;
                        code = input.c();
                        break;
                    case 16:
                        build_bits |= 0x2;
                        type = input.c();
                        break;
                    case 24:
                        build_bits |= 0x4;
                        timeStamp = input.c();
                        break;
                    case 34:
                        programs.add((ProgramMessage) input.a(ProgramMessage.PARSER, extensionRegistry));
                        break;
                    case 42:
                        groupItems.add((ProgramMessage) input.a(ProgramMessage.PARSER, extensionRegistry));
                        break;
                    case 50:
                        items.add((AlbumMessage) input.a(AlbumMessage.PARSER, extensionRegistry));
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

    public static GroupDataResponse parseFrom(byte[] data) throws l {
        return (GroupDataResponse) parseFrom(PARSER, data);
    }

    public final boolean hasCode() {
        return (build_bits & 0x1) == 0x1;
    }

    public final GroupDataResponse setCode(int value) {
        build_bits |= 0x1;
        this.code = value;
        return this;
    }

    public final GroupDataResponse setType(int value) {
        build_bits |= 0x2;
        this.type = value;
        return this;
    }

    public final GroupDataResponse setTimeStamp(int value) {
        build_bits |= 0x4;
        this.timeStamp = value;
        return this;
    }

    public final int getGroupCount() {
        return groupItems.size();
    }

    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void a(g output) throws IOException {
        if ((build_bits & 0x1) == 0x1) {
            output.a(1, code);
        }
        if ((build_bits & 0x2) == 0x2) {
            output.a(2, type);
        }
        if ((build_bits & 0x4) == 0x4) {
            output.a(3, timeStamp);
        }
        for (int k = 0; k < programs.size(); k++) {
            output.a(4, (ProgramMessage) programs.get(k));
        }
        for (int k = 0; k < groupItems.size(); k++) {
            output.a(5, (ProgramMessage) groupItems.get(k));
        }
        for (int k = 0; k < items.size(); k++) {
            output.a(6, (AlbumMessage) items.get(k));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((build_bits & 0x1) == 0x1) {
            size += g.b(1, code);
        }
        if ((build_bits & 0x2) == 0x2) {
            size += g.b(2, type);
        }
        if ((build_bits & 0x4) == 0x4) {
            size += g.b(3, timeStamp);
        }
        for (int k = 0; k < programs.size(); k++) {
            size += g.b(4, (ProgramMessage) programs.get(k));
        }
        for (int k = 0; k < groupItems.size(); k++) {
            size += g.b(5, (ProgramMessage) groupItems.get(k));
        }
        for (int k = 0; k < items.size(); k++) {
            size += g.b(6, (AlbumMessage) items.get(k));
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
