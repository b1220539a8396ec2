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
 * The user's profile. Presence bits (bitField): 0x1 nickname, 0x2 level, 0x4 track. Field numbers
 * follow the field order.
 */
public final class ProfileInfo extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProfileInfo(input, extensionRegistry);
        }
    };
    private static final ProfileInfo DEFAULT_INSTANCE = new ProfileInfo();

    public Object nickname = "";
    public int level = 0;
    public ProtoTrackPair track = ProtoTrackPair.getDefaultInstance();
    public int bitField;

    public ProfileInfo() {
    }

    ProfileInfo(f input, i extensionRegistry) throws l {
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
                        nickname = input.readBytes();
                        break;
                    case 16:
                        bitField |= 0x2;
                        level = input.c();
                        break;
                    case 26:
                        bitField |= 0x4;
                        track = (ProtoTrackPair) input.a(ProtoTrackPair.PARSER, extensionRegistry);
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

    public static ProfileInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasNickname() {
        return (bitField & 0x1) == 0x1;
    }

    public final boolean hasLevel() {
        return (bitField & 0x2) == 0x2;
    }

    public final boolean hasTrack() {
        return (bitField & 0x4) == 0x4;
    }

    public final ProfileInfo setNickname(String value) {
        bitField |= 0x1;
        this.nickname = value;
        return this;
    }

    public final ProfileInfo setLevel(int value) {
        bitField |= 0x2;
        this.level = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.writeBytes(1, bytes(nickname));
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, level);
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, (ProtoTrackPair) track);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.computeBytesSize(1, bytes(nickname));
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, level);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, (ProtoTrackPair) track);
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
