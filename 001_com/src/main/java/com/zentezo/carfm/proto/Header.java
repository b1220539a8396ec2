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

/**
 * Field 1 of every request: who is asking. Presence bits (bitField): 0x1 clientType, 0x2 deviceId,
 * 0x4 accountId, 0x8 channel, 0x10 uid, 0x20 userId. Field numbers follow the field order.
 */
public final class Header extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new Header(input, extensionRegistry);
        }
    };
    private static final Header DEFAULT_INSTANCE = new Header();

    public int clientType = 0;
    public Object deviceId = "";
    public Object accountId = "";
    public Object channel = "";
    public long uid = 0L;
    public Object userId = "";
    public int bitField;

    public Header() {
    }

    Header(f input, i extensionRegistry) throws l {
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
                        clientType = input.c();
                        break;
                    case 18:
                        bitField |= 0x2;
                        deviceId = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        accountId = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        channel = input.readBytes();
                        break;
                    case 40:
                        bitField |= 0x10;
                        uid = input.b();
                        break;
                    case 50:
                        bitField |= 0x20;
                        userId = input.readBytes();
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

    public static Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HeaderBuilder newBuilder() {
        return new HeaderBuilder();
    }

    public static HeaderBuilder newBuilder(Header prototype) {
        return new HeaderBuilder().mergeFrom(prototype);
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, clientType);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(deviceId));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(accountId));
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, bytes(channel));
        }
        if ((bitField & 0x10) == 0x10) {
            output.a(5, uid);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBytes(6, bytes(userId));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, clientType);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, bytes(deviceId));
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.computeBytesSize(3, bytes(accountId));
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.computeBytesSize(4, bytes(channel));
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.b(5, uid);
        }
        if ((bitField & 0x20) == 0x20) {
            size += g.computeBytesSize(6, bytes(userId));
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
