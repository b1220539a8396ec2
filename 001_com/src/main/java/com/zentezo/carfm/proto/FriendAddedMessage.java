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
 * Wrap 61455: a friend added (confirmed or asked). Presence bits (bitField): 0x1 extraId, 0x2
 * userId, 0x4 nickname, 0x8 avatar, 0x10 desc, 0x20 trackInfo, 0x40 confirmed. Field numbers follow
 * the field order.
 */
public final class FriendAddedMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new FriendAddedMessage(input, extensionRegistry);
        }
    };

    public long extraId = 0L;
    public long userId = 0L;
    public Object nickname = "";
    public Object avatar = "";
    public Object desc = "";
    public ProtoTrackPair trackInfo = ProtoTrackPair.getDefaultInstance();
    public boolean confirmed = false;
    public int bitField;

    public FriendAddedMessage() {
    }

    FriendAddedMessage(f input, i extensionRegistry) throws l {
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
                        extraId = input.b();
                        break;
                    case 16:
                        bitField |= 0x2;
                        userId = input.b();
                        break;
                    case 26:
                        bitField |= 0x4;
                        nickname = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        avatar = input.readBytes();
                        break;
                    case 42:
                        bitField |= 0x10;
                        desc = input.readBytes();
                        break;
                    case 50:
                        bitField |= 0x20;
                        trackInfo = (ProtoTrackPair) input.a(ProtoTrackPair.PARSER, extensionRegistry);
                        break;
                    case 56:
                        bitField |= 0x40;
                        confirmed = input.readBool();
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

    public static FriendAddedMessage parseFrom(byte[] data) throws l {
        return (FriendAddedMessage) parseFrom(PARSER, data);
    }

    public final FriendAddedMessage setExtraId(long value) {
        bitField |= 0x1;
        this.extraId = value;
        return this;
    }

    public final FriendAddedMessage setUserId(long value) {
        bitField |= 0x2;
        this.userId = value;
        return this;
    }

    public final FriendAddedMessage setNickname(String value) {
        bitField |= 0x4;
        this.nickname = value;
        return this;
    }

    public final FriendAddedMessage setDesc(String value) {
        bitField |= 0x10;
        this.desc = value;
        return this;
    }

    public final FriendAddedMessage setConfirmed(boolean value) {
        bitField |= 0x40;
        this.confirmed = value;
        return this;
    }

    public final boolean isConfirmed() {
        return confirmed;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, extraId);
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, userId);
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(nickname));
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, bytes(avatar));
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeBytes(5, bytes(desc));
        }
        if ((bitField & 0x20) == 0x20) {
            output.a(6, (ProtoTrackPair) trackInfo);
        }
        if ((bitField & 0x40) == 0x40) {
            output.writeBool(7, confirmed);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, extraId);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, userId);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.computeBytesSize(3, bytes(nickname));
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.computeBytesSize(4, bytes(avatar));
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.computeBytesSize(5, bytes(desc));
        }
        if ((bitField & 0x20) == 0x20) {
            size += g.b(6, (ProtoTrackPair) trackInfo);
        }
        if ((bitField & 0x40) == 0x40) {
            size += g.computeBoolSize(7, confirmed);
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
