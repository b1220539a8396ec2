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
 * Op 1 reply: the session the server gives. Presence bits (bitField): 0x1 rcode, 0x2 session, 0x4
 * uid, 0x8 token. Field numbers follow the field order.
 */
public final class ResponseLogin extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ResponseLogin(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    public Object session = "";
    public long uid = 0L;
    public ByteString token = ByteString.EMPTY;
    public int bitField;

    public ResponseLogin() {
    }

    ResponseLogin(f input, i extensionRegistry) throws l {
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
                        bitField |= 0x2;
                        session = input.readBytes();
                        break;
                    case 24:
                        bitField |= 0x4;
                        uid = input.b();
                        break;
                    case 34:
                        bitField |= 0x8;
                        token = input.readBytes();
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

    public static ResponseLogin parseFrom(byte[] data) throws l {
        return (ResponseLogin) parseFrom(PARSER, data);
    }

    public final String getSession() {
        Object ref = session;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            session = value;
        }
        return value;
    }

    public final ResponseLogin setRcode(int value) {
        bitField |= 0x1;
        this.rcode = value;
        return this;
    }

    public final ResponseLogin setSession(String value) {
        bitField |= 0x2;
        this.session = value;
        return this;
    }

    public final ResponseLogin setUid(long value) {
        bitField |= 0x4;
        this.uid = value;
        return this;
    }

    public final ResponseLogin setToken(ByteString value) {
        bitField |= 0x8;
        this.token = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, rcode);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(session));
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, uid);
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, token);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, rcode);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, bytes(session));
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, uid);
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.computeBytesSize(4, token);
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
