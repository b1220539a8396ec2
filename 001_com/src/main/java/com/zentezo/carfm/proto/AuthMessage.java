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
 * Op 1 body. Presence bits (bitField): 0x1 header, 0x2 sessionId, 0x4 appName, 0x8 payload, 0x10
 * flags. Field numbers follow the field order.
 */
public final class AuthMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new AuthMessage(input, extensionRegistry);
        }
    };

    public Header header = Header.getDefaultInstance();
    public Object sessionId = "";
    public Object appName = "";
    public ByteString payload = ByteString.EMPTY;
    public int flags = 0;
    public int bitField;

    public AuthMessage() {
    }

    AuthMessage(f input, i extensionRegistry) throws l {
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
                        bitField |= 0x2;
                        sessionId = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        appName = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        payload = input.readBytes();
                        break;
                    case 40:
                        bitField |= 0x10;
                        flags = input.c();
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

    public static AuthMessage parseFrom(byte[] data) throws l {
        return (AuthMessage) parseFrom(PARSER, data);
    }

    public static AuthMessageBuilder newBuilder() {
        return new AuthMessageBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(sessionId));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(appName));
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, payload);
        }
        if ((bitField & 0x10) == 0x10) {
            output.a(5, flags);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, bytes(sessionId));
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.computeBytesSize(3, bytes(appName));
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.computeBytesSize(4, payload);
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.b(5, flags);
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
