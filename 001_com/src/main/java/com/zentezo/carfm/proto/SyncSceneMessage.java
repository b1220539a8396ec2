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
 * Op 128 body: the sync key the app holds and the scene items. Presence bits (bitField): 0x1
 * header, 0x2 sceneId, 0x4 syncKey; repeated fields have none. Field numbers follow the field
 * order.
 */
public final class SyncSceneMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new SyncSceneMessage(input, extensionRegistry);
        }
    };

    public Header header = Header.getDefaultInstance();
    public long sceneId = 0L;
    public ByteString syncKey = ByteString.EMPTY;
    public List<SyncSceneItem> items = new ArrayList<SyncSceneItem>();
    public int bitField;

    public SyncSceneMessage() {
    }

    SyncSceneMessage(f input, i extensionRegistry) throws l {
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
                        sceneId = input.b();
                        break;
                    case 26:
                        bitField |= 0x4;
                        syncKey = input.readBytes();
                        break;
                    case 34:
                        items.add((SyncSceneItem) input.a(SyncSceneItem.PARSER, extensionRegistry));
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

    public static SyncSceneMessage parseFrom(byte[] data) throws l {
        return (SyncSceneMessage) parseFrom(PARSER, data);
    }

    public static SyncSceneMessageBuilder newBuilder() {
        return new SyncSceneMessageBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, sceneId);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, syncKey);
        }
        for (int k = 0; k < items.size(); k++) {
            output.a(4, (SyncSceneItem) items.get(k));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, sceneId);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.computeBytesSize(3, syncKey);
        }
        for (int k = 0; k < items.size(); k++) {
            size += g.b(4, (SyncSceneItem) items.get(k));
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
