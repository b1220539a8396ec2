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
 * Op 55 body: "<radioId>@id" (or "<cursor>@fm"), the page and the stamp the app holds. Presence
 * bits (bitField): 0x1 header, 0x2 pageIndex, 0x4 pageCount, 0x8 flags, 0x10 maxRetries, 0x20 key.
 * Field numbers follow the field order.
 */
public final class ReportMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ReportMessage(input, extensionRegistry);
        }
    };

    public Header header = Header.getDefaultInstance();
    public int pageIndex = 0;
    public int pageCount = 0;
    public int flags = 0;
    public int maxRetries = 0;
    public Object key = "";
    public int bitField;

    public ReportMessage() {
    }

    ReportMessage(f input, i extensionRegistry) throws l {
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
                        pageIndex = input.c();
                        break;
                    case 24:
                        bitField |= 0x4;
                        pageCount = input.c();
                        break;
                    case 32:
                        bitField |= 0x8;
                        flags = input.c();
                        break;
                    case 40:
                        bitField |= 0x10;
                        maxRetries = input.c();
                        break;
                    case 50:
                        bitField |= 0x20;
                        key = input.readBytes();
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

    public static ReportMessage parseFrom(byte[] data) throws l {
        return (ReportMessage) parseFrom(PARSER, data);
    }

    public static ReportMessageBuilder newBuilder() {
        return new ReportMessageBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, pageIndex);
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, pageCount);
        }
        if ((bitField & 0x8) == 0x8) {
            output.a(4, flags);
        }
        if ((bitField & 0x10) == 0x10) {
            output.a(5, maxRetries);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBytes(6, bytes(key));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, (Header) header);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, pageIndex);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, pageCount);
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.b(4, flags);
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.b(5, maxRetries);
        }
        if ((bitField & 0x20) == 0x20) {
            size += g.computeBytesSize(6, bytes(key));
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
