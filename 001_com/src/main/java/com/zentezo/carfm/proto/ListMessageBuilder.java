/*
 * Assembles a ListMessage: setLimit sets the limit, mergeFrom brings in the header and both lists,
 * and build() copies the values into a new message. The two lists start as the shared empty list
 * and are copied into a private ArrayList the first time anything is added; bits 0x4 and 0x8
 * record that this copy was made. build() freezes the lists, hands them to the message and clears
 * those bits, so builder and message share one list until the builder adds to it again.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a ListMessage. Bits up to 0x3 mark set fields as in the message; 0x4 means ids is this
 * builder's own mutable list, 0x8 means tags is this builder's own mutable list.
 */
public final class ListMessageBuilder extends k {

    public Header header = Header.getDefaultInstance();
    public int limit = 0;
    /**
     * Starts as the immutable empty list, so adding to it directly before ensureIdsMutable throws.
     */
    public List<Long> ids = Collections.emptyList();
    public List<Integer> tags = Collections.emptyList();
    public int bitField;

    ListMessageBuilder() {
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object clone() {
        // Returns a new ListMessageBuilder; because it goes through build(), this builder's lists
        // become frozen and shared as a side effect.
        return buildPartial();
    }

    /**
     * Copies this builder by building a message and merging it into a fresh builder.
     */
    private ListMessageBuilder buildPartial() {
        return new ListMessageBuilder().mergeFrom(build());
    }

    public ListMessageBuilder setLimit(int value) {
        bitField |= 0x2;
        this.limit = value;
        return this;
    }

    /**
     * Copy-on-write: copies only when this builder does not already own the list.
     */
    public final void ensureIdsMutable() {
        if ((bitField & 0x4) != 0x4) {
            ids = new ArrayList<Long>(ids);
            bitField |= 0x4;
        }
    }

    /**
     * Copy-on-write: copies only when this builder does not already own the list.
     */
    public final void ensureTagsMutable() {
        if ((bitField & 0x8) != 0x8) {
            tags = new ArrayList<Integer>(tags);
            bitField |= 0x8;
        }
    }

    /**
     * Set fields of other replace this builder's; a set message field is merged into this one's.
     * Repeated fields are appended.
     */
    public ListMessageBuilder mergeFrom(ListMessage other) {
        if ((other.bitField & 0x1) == 0x1) {
            // A header is merged field by field only when this builder already holds a non-default
            // header marked set; otherwise other's header object is taken over as it is.
            if ((bitField & 0x1) == 0x1 && header != Header.getDefaultInstance()) {
                header = Header.newBuilder(header).mergeFrom(other.header).build();
            } else {
                header = other.header;
            }
            bitField |= 0x1;
        }
        if ((other.bitField & 0x2) == 0x2) {
            limit = other.limit;
            bitField |= 0x2;
        }
        // An empty list in other skips the copy, so merging never takes ownership of a list
        // without need.
        if (!other.ids.isEmpty()) {
            ensureIdsMutable();
            ids.addAll(other.ids);
        }
        if (!other.tags.isEmpty()) {
            ensureTagsMutable();
            tags.addAll(other.tags);
        }
        return this;
    }

    /**
     * Field values are copied even when unset; only the bits decide what is written.
     * Lists are frozen and shared with the message, so the next change here copies them first.
     */
    public ListMessage build() {
        ListMessage message = new ListMessage();
        message.header = header;
        message.limit = limit;
        if ((bitField & 0x4) == 0x4) {
            ids = Collections.unmodifiableList(ids);
            bitField &= ~0x4;
        }
        message.ids = ids;
        if ((bitField & 0x8) == 0x8) {
            tags = Collections.unmodifiableList(tags);
            bitField &= ~0x8;
        }
        message.tags = tags;
        // By this point the ownership bits are already cleared, so for example bits 0x6 (limit
        // set, ids owned) have become 0x2, and the message receives 0x2.
        message.bitField = bitField & 0x3;
        return message;
    }
}
