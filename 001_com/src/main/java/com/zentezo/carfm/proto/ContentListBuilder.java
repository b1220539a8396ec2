/*
 * Mutable builder for a ContentList message holding a header, a list of items and extras.
 * bitField0 tracks which parts are set and whether items is this builder's own mutable copy.
 * build() copies the state into a new ContentList, freezing items and mapping the builder's bits
 * onto the message's. clone() goes through buildPartial, which builds a message and then merges it
 * into a fresh builder.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContentListBuilder extends k implements ContentListOrBuilder {

    /**
     * Bit 0x1 marks header set, 0x2 marks items as this builder's own mutable ArrayList, 0x4 marks
     * extras set.
     */
    public int bitField0;
    public Header header = Header.getDefaultInstance();
    /**
     * Starts as the shared immutable empty list with bit 0x2 clear, so ensureItemsMutable must run
     * before any add.
     */
    public List items = Collections.emptyList();
    public Extras extras = Extras.getDefaultInstance();



    ContentListBuilder() {
    }

    /**
     * Calling build() here freezes this builder's items as a side effect, so both builders copy
     * before writing to the list afterwards.
     */
    private ContentListBuilder buildPartial() {
        ContentListBuilder builder = new ContentListBuilder();
        ContentList message = build();
        if (message != ContentList.getDefaultInstance()) {
            if ((message.bitField & 0x00000001) == 0x00000001) {
                Header value = message.header;
                // The fresh builder has bitField0 0, so this takes message.header as is rather
                // than merging.
                if ((builder.bitField0 & 0x00000001) == 0x00000001 && builder.header != Header.getDefaultInstance()) {
                    builder.header = Header.newBuilder(builder.header).mergeFrom(value).build();
                } else {
                    builder.header = value;
                }
                builder.bitField0 |= 0x00000001;
            }
            if (!message.items.isEmpty()) {
                // The new builder adopts the message's frozen list and clears bit 0x2, so a later
                // add copies it instead of changing the message.
                if (builder.items.isEmpty()) {
                    builder.items = message.items;
                    builder.bitField0 = (builder.bitField0 & (~0x00000002));
                } else {
                    builder.ensureItemsMutable();
                    builder.items.addAll(message.items);
                }
            }
            if ((message.bitField & 0x00000002) == 0x00000002) {
                Extras value = message.extras;
                if ((builder.bitField0 & 0x00000004) == 0x00000004 && builder.extras != Extras.getDefaultInstance()) {
                    builder.extras = Extras.newBuilder(builder.extras).mergeFrom(value).build();
                } else {
                    builder.extras = value;
                }
                builder.bitField0 |= 0x00000004;
            }
        }

        return builder;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object clone() {
        return buildPartial();
    }

    public ContentList build() {
        ContentList message = new ContentList('\0');
        // The bits are read once, before the items step below clears 0x2 in bitField0.
        int bidField = bitField0;
        int messageBitField = 0x00000000;
        if ((bidField & 0x00000001) == 0x00000001) {
            messageBitField |= 0x00000001;
        }
        message.header = header;
        if ((bidField & 0x00000002) == 0x00000002) {
            // Wrapping and clearing 0x2 hand the message an unmodifiable list; the next
            // ensureItemsMutable copies it, so later builder edits never reach this message.
            items = Collections.unmodifiableList(items);
            bitField0 = (bitField0 & (~0x00000002));
        }
        message.items = items;
        // Builder bit 0x4 becomes message bit 0x2, since items mutability has no message bit.
        if ((bidField & 0x00000004) == 0x00000004) {
            messageBitField |= 0x00000002;
        }
        message.extras = extras;
        message.bitField = messageBitField;
        return message;
    }

    /**
     * Copy-on-write: with 0x2 clear, items is copied into a new ArrayList and the bit set; with it
     * set, the list is already private and kept.
     */
    public final void ensureItemsMutable() {
        if ((bitField0 & 0x00000002) != 0x00000002) {
            items = new ArrayList(items);
            bitField0 |= 0x00000002;
        }
    }

}
