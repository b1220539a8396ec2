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
 * Two images (small and large) under one url prefix. Presence bits (bitField): 0x1 urlPrefix, 0x2
 * first, 0x4 second. Field numbers follow the field order.
 */
public final class ProtoTrackPair extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProtoTrackPair(input, extensionRegistry);
        }
    };
    private static final ProtoTrackPair DEFAULT_INSTANCE = new ProtoTrackPair();

    public Object urlPrefix = "";
    public ProtoImage first = ProtoImage.getDefaultInstance();
    public ProtoImage second = ProtoImage.getDefaultInstance();
    public int bitField;

    public ProtoTrackPair() {
    }

    ProtoTrackPair(f input, i extensionRegistry) throws l {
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
                        urlPrefix = input.readBytes();
                        break;
                    case 18:
                        bitField |= 0x2;
                        first = (ProtoImage) input.a(ProtoImage.PARSER, extensionRegistry);
                        break;
                    case 26:
                        bitField |= 0x4;
                        second = (ProtoImage) input.a(ProtoImage.PARSER, extensionRegistry);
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

    public static ProtoTrackPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasFirst() {
        return (bitField & 0x2) == 0x2;
    }

    public final boolean hasSecond() {
        return (bitField & 0x4) == 0x4;
    }

    public final String getUrlPrefix() {
        Object ref = urlPrefix;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            urlPrefix = value;
        }
        return value;
    }

    public final ProtoTrackPair setUrlPrefix(String value) {
        bitField |= 0x1;
        this.urlPrefix = value;
        return this;
    }

    public final ProtoTrackPair setFirst(ProtoImage value) {
        bitField |= 0x2;
        this.first = value;
        return this;
    }

    public final ProtoTrackPair setSecond(ProtoImage value) {
        bitField |= 0x4;
        this.second = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeBytes(1, bytes(urlPrefix));
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, (ProtoImage) first);
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, (ProtoImage) second);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.computeBytesSize(1, bytes(urlPrefix));
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, (ProtoImage) first);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, (ProtoImage) second);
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
