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
 * Wrap 61444: chats. Repeated fields only, which have no presence bits. Field numbers follow the
 * field order.
 */
public final class ChatListMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ChatListMessage(input, extensionRegistry);
        }
    };

    public List<ByteString> chats = new ArrayList<ByteString>();

    public ChatListMessage() {
    }

    ChatListMessage(f input, i extensionRegistry) throws l {
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        chats.add(input.readBytes());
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

    public static ChatListMessage parseFrom(byte[] data) throws l {
        return (ChatListMessage) parseFrom(PARSER, data);
    }

    public final int getCount() {
        return chats.size();
    }

    @Override
    public final void a(g output) throws IOException {
        for (int k = 0; k < chats.size(); k++) {
            output.writeBytes(1, (ByteString) chats.get(k));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        for (int k = 0; k < chats.size(); k++) {
            size += g.computeBytesSize(1, (ByteString) chats.get(k));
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
