package com.zentezo.carfm.proto;

import com.b.a.f;
import com.b.a.g;
import com.b.a.i;
import com.b.a.j;
import com.b.a.l;
import com.b.a.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presence bits: 0x1 header, 0x2 mode, 0x4 level, 0x8 flags, 0x10 priority; values has no bit and
 * is written whenever non-empty.
 */
public final class RecordMessage extends j implements RecordMessageOrBuilder {

    public static s PARSER =
            new RecordMessageParser();
    Header header;
    int mode;
    int level;
    int flags;
    int priority;
    List values;
    int bitField;

    private final static RecordMessage DEFAULT_INSTANCE;
    /**
     * -1 means not yet computed; fields must not change after b() caches the size.
     */
    private int memoizedSerializedSize = -1;
    private byte memoizedIsInitialized = -1;

    static {
        DEFAULT_INSTANCE = new RecordMessage((byte) 0);
        DEFAULT_INSTANCE.initFields();
    }

    RecordMessage() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private RecordMessage(byte noInit) {
    }

    /**
     * Tags are field number shifted left 3 plus wire type: 10 is field 1 length-delimited, 16 is
     * field 2 varint, 50 is field 6 packed.
     */
    RecordMessage(f input,
                  i extensionRegistry) throws l {
        initFields();
        int mutable_bitField1 = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // Other tags are handed to input.b; parsing stops when it returns false.
                        if (!input.b(tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        HeaderBuilder subBuilder = null;
                        // A repeated header field is merged into the earlier one rather than
                        // replacing it.
                        if ((bitField & 0x00000001) == 1) {
                            subBuilder = Header.newBuilder(header);
                        }
                        header = (Header) input.a(Header.PARSER, extensionRegistry);

                        if (subBuilder != null) {
                            subBuilder.mergeFrom(header);
                            header = subBuilder.build();
                        }
                        bitField |= 0x00000001;
                        break;
                    }
                    case 16: {
                        bitField |= 0x00000002;
                        mode = input.f();
                        break;
                    }
                    case 24: {
                        bitField |= 0x00000004;
                        level = input.f();
                        break;
                    }
                    case 32: {
                        bitField |= 0x00000008;
                        flags = input.f();
                        break;
                    }
                    case 40: {
                        bitField |= 0x00000010;
                        priority = input.f();
                        break;
                    }
                    // Field 6 may arrive unpacked (48) or packed (50); both append to the same
                    // list.
                    case 48: {
                        if ((mutable_bitField1 & 0x00000020) != 0x00000020) {
                            values = new ArrayList();
                            mutable_bitField1 |= 0x00000020;
                        }
                        values.add(input.c());
                        break;
                    }
                    case 50: {
                        int length = input.f();
                        int limit = input.c(length);
                        // Allocates only when input.g() is positive, so an empty packed run leaves
                        // values empty and immutable.
                        if (!((mutable_bitField1 & 0x00000020) == 0x00000020) && input.g() > 0) {
                            values = new ArrayList();
                            mutable_bitField1 |= 0x00000020;
                        }
                        while (input.g() > 0) {
                            values.add(input.c());
                        }
                        input.d(limit);
                        break;
                    }

                }
            }
        } catch (l e) {
            // Both failure paths rethrow as l carrying this message in field a.
            e.a = this;
            throw e;
        } catch (java.io.IOException e) {
            l wrapper = new l(
                    e.getMessage());
            wrapper.a = this;
            throw wrapper;
        } finally {
            // Runs even on failure, so the list is frozen whichever way parsing ends.
            if ((mutable_bitField1 & 0x00000020) == 0x00000020) {
                values = Collections.unmodifiableList(values);
            }
        }
    }

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RecordMessageBuilder newBuilder() {
        return new RecordMessageBuilder();
    }

    private void initFields() {
        header = Header.getDefaultInstance();
        mode = 0;
        level = 0;
        flags = 0;
        priority = 0;
        values = Collections.emptyList();
    }


    @Override
    public final void a(g output)
            throws java.io.IOException {
        // Fills the size cache before writing.
        b();
        if ((bitField & 0x00000001) == 1) {
            output.a(1, header);
        }
        if ((bitField & 0x00000002) == 2) {
            output.a(2, mode);
        }
        if ((bitField & 0x00000004) == 4) {
            output.a(3, level);
        }
        if ((bitField & 0x00000008) == 8) {
            output.a(4, flags);
        }
        if ((bitField & 0x00000010) == 16) {
            output.a(5, priority);
        }
        // Written one element per call with field number 6, matching the per-element tag byte
        // counted in b().
        for (int i = 0; i < values.size(); i++) {
            output.a(6, ((Integer) values.get(i)));
        }
    }

    @Override
    public final int b() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 1) {
            size += g
                    .b(1, header);
        }
        if ((bitField & 0x00000002) == 2) {
            size += g
                    .b(2, mode);
        }
        if ((bitField & 0x00000004) == 4) {
            size += g
                    .b(3, level);
        }
        if ((bitField & 0x00000008) == 8) {
            size += g
                    .b(4, flags);
        }
        if ((bitField & 0x00000010) == 16) {
            size += g
                    .b(5, priority);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += g
                        .a(((Integer) values.get(i)));
            }
            size += dataSize;
            // One tag byte per element, since tag 48 is below 128 and fits in one varint byte.
            size += 1 * values.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean c() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Nothing is required, so the answer is always true and is cached as 1.
        memoizedIsInitialized = 1;
        return true;
    }

}
