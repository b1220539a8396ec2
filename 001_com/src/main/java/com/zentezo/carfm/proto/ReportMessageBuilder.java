/*
 * Collects ReportMessage field values through setters that also set presence bits, then copies
 * them into a new message with build. mergeFrom copies only the fields set in another message and
 * merges headers when both sides already hold one. clone makes its copy by building a message and
 * merging it into a fresh builder. There is no header setter, so header changes only through
 * mergeFrom.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;

/**
 * Builds a ReportMessage. Bits up to 0x3f mark set fields as in the message.
 */
public final class ReportMessageBuilder extends k {

    public Header header = Header.getDefaultInstance();
    public int pageIndex = 0;
    public int pageCount = 0;
    public int flags = 0;
    public int maxRetries = 0;
    public Object key = "";
    public int bitField;

    ReportMessageBuilder() {
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object clone() {
        // Returns a new builder, so later setters on either builder leave the other alone, though
        // the header and key objects are shared between them.
        return buildPartial();
    }

    /**
     * Copies this builder by building a message and merging it into a fresh builder.
     */
    private ReportMessageBuilder buildPartial() {
        // The fresh builder has no bits set, so mergeFrom takes every set field of the built
        // message as it is, and unset values stay at their defaults.
        return new ReportMessageBuilder().mergeFrom(build());
    }

    public ReportMessageBuilder setPageIndex(int value) {
        bitField |= 0x2;
        this.pageIndex = value;
        return this;
    }

    public ReportMessageBuilder setPageCount(int value) {
        bitField |= 0x4;
        this.pageCount = value;
        return this;
    }

    public ReportMessageBuilder setFlags(int value) {
        bitField |= 0x8;
        this.flags = value;
        return this;
    }

    public ReportMessageBuilder setMaxRetries(int value) {
        bitField |= 0x10;
        this.maxRetries = value;
        return this;
    }

    public ReportMessageBuilder setKey(String value) {
        bitField |= 0x20;
        this.key = value;
        return this;
    }

    /**
     * Set fields of other replace this builder's; a set message field is merged into this one's.
     */
    public ReportMessageBuilder mergeFrom(ReportMessage other) {
        if ((other.bitField & 0x1) == 0x1) {
            // A nested merge happens only when this builder already holds a set, non-default
            // header. Otherwise the incoming header is taken by reference, with no copy built.
            if ((bitField & 0x1) == 0x1 && header != Header.getDefaultInstance()) {
                header = Header.newBuilder(header).mergeFrom(other.header).build();
            } else {
                header = other.header;
            }
            bitField |= 0x1;
        }
        if ((other.bitField & 0x2) == 0x2) {
            pageIndex = other.pageIndex;
            bitField |= 0x2;
        }
        if ((other.bitField & 0x4) == 0x4) {
            pageCount = other.pageCount;
            bitField |= 0x4;
        }
        if ((other.bitField & 0x8) == 0x8) {
            flags = other.flags;
            bitField |= 0x8;
        }
        if ((other.bitField & 0x10) == 0x10) {
            maxRetries = other.maxRetries;
            bitField |= 0x10;
        }
        if ((other.bitField & 0x20) == 0x20) {
            key = other.key;
            bitField |= 0x20;
        }
        return this;
    }

    /**
     * Field values are copied even when unset; only the bits decide what is written.
     */
    public ReportMessage build() {
        ReportMessage message = new ReportMessage();
        message.header = header;
        message.pageIndex = pageIndex;
        message.pageCount = pageCount;
        message.flags = flags;
        message.maxRetries = maxRetries;
        message.key = key;
        // The mask keeps any bit above the six known fields out of the built message.
        message.bitField = bitField & 0x3f;
        return message;
    }
}
