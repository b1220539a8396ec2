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
 * Op 13 body: statistics events. Presence bits (bitField): 0x1 header, 0x2 extras; repeated fields
 * have none. Field numbers follow the field order.
 */
public final class ContentList extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ContentList(input, extensionRegistry);
        }
    };
    private static final ContentList DEFAULT_INSTANCE = new ContentList();

    public Header header = Header.getDefaultInstance();
    public List<WatcherEvent> items = new ArrayList<WatcherEvent>();
    public Extras extras = Extras.getDefaultInstance();
    public int bitField;

    public ContentList() {
    }

    ContentList(f input, i extensionRegistry) throws l {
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
                    case 18:
                        items.add((WatcherEvent) input.a(WatcherEvent.PARSER, extensionRegistry));
                        break;
                    case 26:
                        bitField |= 0x2;
                        extras = (Extras) input.a(Extras.PARSER, extensionRegistry);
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

    public static ContentList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ContentList parseFrom(byte[] data) throws l {
        return (ContentList) parseFrom(PARSER, data);
    }

    // Used by ContentListBuilder.build, which sets every field itself.
    ContentList(char noInit) {
    }

    public static ContentListBuilder newBuilder() {
        return new ContentListBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, (Header) header);
        }
        for (int k = 0; k < items.size(); k++) {
            output.a(2, (WatcherEvent) items.get(k));
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(3, (Extras) extras);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, (Header) header);
        }
        for (int k = 0; k < items.size(); k++) {
            size += g.b(2, (WatcherEvent) items.get(k));
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(3, (Extras) extras);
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
