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
 * A program; imageSet holds its audio files (cover: low, thumb: high bit rate). Presence bits
 * (bitField): 0x1 id, 0x2 name, 0x4 duration, 0x8 createTime, 0x10 imageSet, 0x20 jockey, 0x40
 * shareUrl, 0x80 downloadCount, 0x100 flags, 0x200 radio, 0x400 sharedCount, 0x800 laudedCount,
 * 0x1000 replayCount, 0x2000 pinned, 0x4000 imageUrl. Field numbers follow the field order.
 */
public final class ProgramMessage extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new ProgramMessage(input, extensionRegistry);
        }
    };

    public long id = 0L;
    public Object name = "";
    public int duration = 0;
    public int createTime = 0;
    public ProtoImageSet imageSet = ProtoImageSet.getDefaultInstance();
    public long jockey = 0L;
    public Object shareUrl = "";
    public int downloadCount = 0;
    public int flags = 0;
    public RadioMessage radio = RadioMessage.getDefaultInstance();
    public int sharedCount = 0;
    public int laudedCount = 0;
    public int replayCount = 0;
    public boolean pinned = false;
    public Object imageUrl = "";
    public int bitField;

    public ProgramMessage() {
    }

    ProgramMessage(f input, i extensionRegistry) throws l {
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
                        id = input.b();
                        break;
                    case 18:
                        bitField |= 0x2;
                        name = input.readBytes();
                        break;
                    case 24:
                        bitField |= 0x4;
                        duration = input.c();
                        break;
                    case 32:
                        bitField |= 0x8;
                        createTime = input.c();
                        break;
                    case 42:
                        bitField |= 0x10;
                        imageSet = (ProtoImageSet) input.a(ProtoImageSet.PARSER, extensionRegistry);
                        break;
                    case 48:
                        bitField |= 0x20;
                        jockey = input.b();
                        break;
                    case 58:
                        bitField |= 0x40;
                        shareUrl = input.readBytes();
                        break;
                    case 64:
                        bitField |= 0x80;
                        downloadCount = input.c();
                        break;
                    case 72:
                        bitField |= 0x100;
                        flags = input.c();
                        break;
                    case 82:
                        bitField |= 0x200;
                        radio = (RadioMessage) input.a(RadioMessage.PARSER, extensionRegistry);
                        break;
                    case 88:
                        bitField |= 0x400;
                        sharedCount = input.c();
                        break;
                    case 96:
                        bitField |= 0x800;
                        laudedCount = input.c();
                        break;
                    case 104:
                        bitField |= 0x1000;
                        replayCount = input.c();
                        break;
                    case 112:
                        bitField |= 0x2000;
                        pinned = input.readBool();
                        break;
                    case 122:
                        bitField |= 0x4000;
                        imageUrl = input.readBytes();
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

    public final boolean hasRadio() {
        return (bitField & 0x200) == 0x200;
    }

    public final ProgramMessage setId(long value) {
        bitField |= 0x1;
        this.id = value;
        return this;
    }

    public final ProgramMessage setName(String value) {
        bitField |= 0x2;
        this.name = value;
        return this;
    }

    public final ProgramMessage setDuration(int value) {
        bitField |= 0x4;
        this.duration = value;
        return this;
    }

    public final ProgramMessage setImageSet(ProtoImageSet value) {
        bitField |= 0x10;
        this.imageSet = value;
        return this;
    }

    public final ProgramMessage setRadio(RadioMessage value) {
        bitField |= 0x200;
        this.radio = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, duration);
        }
        if ((bitField & 0x8) == 0x8) {
            output.a(4, createTime);
        }
        if ((bitField & 0x10) == 0x10) {
            output.a(5, (ProtoImageSet) imageSet);
        }
        if ((bitField & 0x20) == 0x20) {
            output.a(6, jockey);
        }
        if ((bitField & 0x40) == 0x40) {
            output.writeBytes(7, bytes(shareUrl));
        }
        if ((bitField & 0x80) == 0x80) {
            output.a(8, downloadCount);
        }
        if ((bitField & 0x100) == 0x100) {
            output.a(9, flags);
        }
        if ((bitField & 0x200) == 0x200) {
            output.a(10, (RadioMessage) radio);
        }
        if ((bitField & 0x400) == 0x400) {
            output.a(11, sharedCount);
        }
        if ((bitField & 0x800) == 0x800) {
            output.a(12, laudedCount);
        }
        if ((bitField & 0x1000) == 0x1000) {
            output.a(13, replayCount);
        }
        if ((bitField & 0x2000) == 0x2000) {
            output.writeBool(14, pinned);
        }
        if ((bitField & 0x4000) == 0x4000) {
            output.writeBytes(15, bytes(imageUrl));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.computeBytesSize(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, duration);
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.b(4, createTime);
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.b(5, (ProtoImageSet) imageSet);
        }
        if ((bitField & 0x20) == 0x20) {
            size += g.b(6, jockey);
        }
        if ((bitField & 0x40) == 0x40) {
            size += g.computeBytesSize(7, bytes(shareUrl));
        }
        if ((bitField & 0x80) == 0x80) {
            size += g.b(8, downloadCount);
        }
        if ((bitField & 0x100) == 0x100) {
            size += g.b(9, flags);
        }
        if ((bitField & 0x200) == 0x200) {
            size += g.b(10, (RadioMessage) radio);
        }
        if ((bitField & 0x400) == 0x400) {
            size += g.b(11, sharedCount);
        }
        if ((bitField & 0x800) == 0x800) {
            size += g.b(12, laudedCount);
        }
        if ((bitField & 0x1000) == 0x1000) {
            size += g.b(13, replayCount);
        }
        if ((bitField & 0x2000) == 0x2000) {
            size += g.computeBoolSize(14, pinned);
        }
        if ((bitField & 0x4000) == 0x4000) {
            size += g.computeBytesSize(15, bytes(imageUrl));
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
