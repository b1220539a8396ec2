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
 * A version the app can update to. Presence bits (bitField): 0x1 apkUrl, 0x2 description, 0x4
 * versionName. Field numbers follow the field order.
 */
public final class VersionInfo extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new VersionInfo(input, extensionRegistry);
        }
    };
    private static final VersionInfo DEFAULT_INSTANCE = new VersionInfo();

    public Object apkUrl = "";
    public Object description = "";
    public Object versionName = "";
    public int bitField;

    public VersionInfo() {
    }

    VersionInfo(f input, i extensionRegistry) throws l {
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
                        apkUrl = input.readBytes();
                        break;
                    case 18:
                        bitField |= 0x2;
                        description = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        versionName = input.readBytes();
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

    public static VersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final VersionInfo setApkUrl(String value) {
        bitField |= 0x1;
        this.apkUrl = value;
        return this;
    }

    public final VersionInfo setDescription(String value) {
        bitField |= 0x2;
        this.description = value;
        return this;
    }

    public final VersionInfo setVersionName(String value) {
        bitField |= 0x4;
        this.versionName = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeBytes(1, bytes(apkUrl));
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(description));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(versionName));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.computeBytesSize(1, bytes(apkUrl));
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, bytes(description));
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.computeBytesSize(3, bytes(versionName));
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
