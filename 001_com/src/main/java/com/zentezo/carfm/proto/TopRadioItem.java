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
 * One radio of the op 32 reply; flags bit 0 marks it for the play queue. Presence bits (bitField):
 * 0x1 radio, 0x2 stamp, 0x4 flags, 0x8 programs, 0x10 type, 0x20 name. Field numbers follow the
 * field order.
 */
public final class TopRadioItem extends j {

    public static s PARSER = new c() {
        @Override
        public final Object a(f input, i extensionRegistry) throws l {
            return new TopRadioItem(input, extensionRegistry);
        }
    };

    public RadioMessage radio = RadioMessage.getDefaultInstance();
    public ProgramStamp stamp = ProgramStamp.getDefaultInstance();
    public int flags = 0;
    public ProgramListMessage programs = ProgramListMessage.getDefaultInstance();
    public int type = 0;
    public Object name = "";
    public int bitField;

    public TopRadioItem() {
    }

    TopRadioItem(f input, i extensionRegistry) throws l {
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
                        radio = (RadioMessage) input.a(RadioMessage.PARSER, extensionRegistry);
                        break;
                    case 18:
                        bitField |= 0x2;
                        stamp = (ProgramStamp) input.a(ProgramStamp.PARSER, extensionRegistry);
                        break;
                    case 24:
                        bitField |= 0x4;
                        flags = input.c();
                        break;
                    case 34:
                        bitField |= 0x8;
                        programs = (ProgramListMessage) input.a(ProgramListMessage.PARSER, extensionRegistry);
                        break;
                    case 40:
                        bitField |= 0x10;
                        type = input.c();
                        break;
                    case 50:
                        bitField |= 0x20;
                        name = input.readBytes();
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

    public final boolean hasStamp() {
        return (bitField & 0x2) == 0x2;
    }

    public final boolean hasPrograms() {
        return (bitField & 0x8) == 0x8;
    }

    public final TopRadioItem setRadio(RadioMessage value) {
        bitField |= 0x1;
        this.radio = value;
        return this;
    }

    public final TopRadioItem setStamp(ProgramStamp value) {
        bitField |= 0x2;
        this.stamp = value;
        return this;
    }

    public final TopRadioItem setFlags(int value) {
        bitField |= 0x4;
        this.flags = value;
        return this;
    }

    public final TopRadioItem setPrograms(ProgramListMessage value) {
        bitField |= 0x8;
        this.programs = value;
        return this;
    }

    public final TopRadioItem setType(int value) {
        bitField |= 0x10;
        this.type = value;
        return this;
    }

    public final TopRadioItem setName(String value) {
        bitField |= 0x20;
        this.name = value;
        return this;
    }

    @Override
    public final void a(g output) throws IOException {
        if ((bitField & 0x1) == 0x1) {
            output.a(1, (RadioMessage) radio);
        }
        if ((bitField & 0x2) == 0x2) {
            output.a(2, (ProgramStamp) stamp);
        }
        if ((bitField & 0x4) == 0x4) {
            output.a(3, flags);
        }
        if ((bitField & 0x8) == 0x8) {
            output.a(4, (ProgramListMessage) programs);
        }
        if ((bitField & 0x10) == 0x10) {
            output.a(5, type);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeBytes(6, bytes(name));
        }
    }

    @Override
    public final int b() {
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += g.b(1, (RadioMessage) radio);
        }
        if ((bitField & 0x2) == 0x2) {
            size += g.b(2, (ProgramStamp) stamp);
        }
        if ((bitField & 0x4) == 0x4) {
            size += g.b(3, flags);
        }
        if ((bitField & 0x8) == 0x8) {
            size += g.b(4, (ProgramListMessage) programs);
        }
        if ((bitField & 0x10) == 0x10) {
            size += g.b(5, type);
        }
        if ((bitField & 0x20) == 0x20) {
            size += g.computeBytesSize(6, bytes(name));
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
