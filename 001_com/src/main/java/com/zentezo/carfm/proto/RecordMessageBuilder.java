/*
 * Mutable builder for RecordMessage: presence bits 0x1 to 0x10 match the message's, and 0x20 marks
 * values as this builder's own ArrayList. build() copies every field into a new RecordMessage and
 * freezes values; clone() goes through buildPartial, which builds a message and copies it into a
 * fresh builder.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordMessageBuilder extends k
        implements RecordMessageOrBuilder {

    public Header header = Header.getDefaultInstance();
    /**
     * Starts as the shared empty list with bit 0x20 clear, so it must be copied before any add.
     */
    private List values = Collections.emptyList();
    private int mode;
    private int level;
    private int flags;
    private int priority;
    /**
     * Bits 0x1 header, 0x2 mode, 0x4 level, 0x8 flags, 0x10 priority, 0x20 values is privately
     * mutable.
     */
    public int bitField;


    RecordMessageBuilder() {
    }

    private RecordMessageBuilder buildPartial() {
        RecordMessageBuilder builder = new RecordMessageBuilder();
        // build() freezes this builder's values and clears 0x20 as a side effect, so later adds
        // here copy first.
        RecordMessage message = build();
        if (message != RecordMessage.getDefaultInstance()) {
            if ((message.bitField & 0x00000001) == 0x00000001) {
                Header value = message.header;
                // A fresh builder has bitField 0, so the message's header is taken as is.
                if ((builder.bitField & 0x00000001) == 0x00000001 &&
                        builder.header != Header.getDefaultInstance()) {
                    builder.header =
                            Header.newBuilder(builder.header).mergeFrom(value).build();
                } else {
                    builder.header = value;
                }
                builder.bitField |= 0x00000001;
            }
            // Only fields marked present are copied; an unset mode stays 0 in the new builder
            // without its bit.
            if ((message.bitField & 0x00000002) == 0x00000002) {
                int value = message.mode;
                builder.bitField |= 0x00000002;
                builder.mode = value;
            }
            if ((message.bitField & 0x00000004) == 0x00000004) {
                int value = message.level;
                builder.bitField |= 0x00000004;
                builder.level = value;
            }
            if ((message.bitField & 0x00000008) == 0x00000008) {
                int value = message.flags;
                builder.bitField |= 0x00000008;
                builder.flags = value;
            }
            if ((message.bitField & 0x00000010) == 0x00000010) {
                int value = message.priority;
                builder.bitField |= 0x00000010;
                builder.priority = value;
            }
            if (!message.values.isEmpty()) {
                // The new builder shares the message's frozen list and clears 0x20, so writing to
                // it later needs a copy.
                if (builder.values.isEmpty()) {
                    builder.values = message.values;
                    builder.bitField = (builder.bitField & (~0x00000020));
                } else {
                    // Copy-on-write: a list not marked 0x20 is copied into a new ArrayList before
                    // addAll.
                    if ((builder.bitField &
                            0x00000020) != 0x00000020) {
                        builder.values = new ArrayList(builder.values);
                        builder.bitField |= 0x00000020;
                    }
                    builder.values.addAll(message.values);
                }
            }
        }

        return builder;
    }

    @Override
    public final Object clone() {
        return buildPartial();
    }

    public RecordMessage build() {
        RecordMessage message = new RecordMessage();
        // The bits are read once, before the values step clears 0x20 in bitField.
        int bidField = bitField;
        int messageBitField = 0x00000000;
        if ((bidField & 0x00000001) == 0x00000001) {
            messageBitField |= 0x00000001;
        }
        // Fields are copied whether or not they are set; only the bits decide what writeTo emits.
        message.header = header;
        if ((bidField & 0x00000002) == 0x00000002) {
            messageBitField |= 0x00000002;
        }
        message.mode = mode;
        if ((bidField & 0x00000004) == 0x00000004) {
            messageBitField |= 0x00000004;
        }
        message.level = level;
        if ((bidField & 0x00000008) == 0x00000008) {
            messageBitField |= 0x00000008;
        }
        message.flags = flags;
        if ((bidField & 0x00000010) == 0x00000010) {
            messageBitField |= 0x00000010;
        }
        message.priority = priority;
        if ((bidField & 0x00000020) == 0x00000020) {
            // Freezing and clearing 0x20 keep later builder edits out of the returned message,
            // because the next write copies the list.
            values = Collections.unmodifiableList(values);
            bitField = (bitField & (~0x00000020));
        }
        message.values = values;
        // Bit 0x20 has no message counterpart and is never copied.
        message.bitField = messageBitField;
        return message;
    }

    /**
     * Always true, like RecordMessage.isInitialized().
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }
}
