package com.zentezo.carfm.proto;

import com.b.a.c;
import com.b.a.f;
import com.b.a.g;
import com.b.a.i;
import com.b.a.j;
import com.b.a.l;
import com.b.a.s;

import java.io.IOException;

/**
 * Op 10 reply: status 0 current, 1 a newer version (versionInfo). Presence bits (bitField): 0x1
 * rcode, 0x2 status, 0x4 versionInfo. Field numbers follow the field order.
 */
public final class ResponseLatestVersion extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ResponseLatestVersion(input, extensionRegistry);
        }
    };

    public int rcode = 0;
    public int status = 0;
    public VersionInfo versionInfo = VersionInfo.getDefaultInstance();
    public int bitField;

    public ResponseLatestVersion() {
    }

    ResponseLatestVersion(f input, i extensionRegistry) throws l {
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
                    case 16:
                        bitField |= 0x2;
                        status = input.c();
                        break;
                    case 26:
                        bitField |= 0x4;
                        versionInfo = (VersionInfo) input.a(VersionInfo.PARSER, extensionRegistry);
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

    public static ResponseLatestVersion parseFrom(byte[] data) throws l {
        return (ResponseLatestVersion) parseFrom(PARSER, data);
    }

    public final ResponseLatestVersion setRcode(int value) {
        bitField |= 0x1;
        this.rcode = value;
        return this;
    }

    public final ResponseLatestVersion setStatus(int value) {
        bitField |= 0x2;
        this.status = value;
        return this;
    }

    public final ResponseLatestVersion setVersionInfo(VersionInfo value) {
        bitField |= 0x4;
        this.versionInfo = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, rcode);
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, status);
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, (VersionInfo) versionInfo);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, rcode);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, status);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, (VersionInfo) versionInfo);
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
