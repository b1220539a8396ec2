/*
 * Collects a key and a byte value for one SyncSceneItem and copies them into a new message on
 * build. It keeps one presence bit per field, so a field counts as set only after its setter runs
 * or after a merged message marks it present. Every setter and mergeFrom returns this builder so
 * calls can be chained, and the builder stays usable after build.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;
import com.google.protobuf.ByteString;

/**
 * Builds a SyncSceneItem. Bits up to 0x3 mark set fields as in the message.
 */
public final class SyncSceneItemBuilder extends k {

    public int key = 0;
    public ByteString value = ByteString.EMPTY;
    public int bitField;

    SyncSceneItemBuilder() {
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object clone() {
        return buildPartial();
    }

    /**
     * Copies this builder by building a message and merging it into a fresh builder.
     */
    private SyncSceneItemBuilder buildPartial() {
        return new SyncSceneItemBuilder().mergeFrom(build());
    }

    public SyncSceneItemBuilder setKey(int value) {
        bitField |= 0x1;
        this.key = value;
        return this;
    }

    public SyncSceneItemBuilder setValue(ByteString value) {
        bitField |= 0x2;
        this.value = value;
        return this;
    }

    /**
     * Set fields of other replace this builder's; a set message field is merged into this one's.
     */
    public SyncSceneItemBuilder mergeFrom(SyncSceneItem other) {
        if ((other.bitField & 0x1) == 0x1) {
            key = other.key;
            bitField |= 0x1;
        }
        if ((other.bitField & 0x2) == 0x2) {
            value = other.value;
            bitField |= 0x2;
        }
        return this;
    }

    /**
     * Field values are copied even when unset; only the bits decide what is written.
     */
    public SyncSceneItem build() {
        SyncSceneItem message = new SyncSceneItem();
        message.key = key;
        message.value = value;
        // The mask keeps only the two field bits. For example, bitField 0x3 gives a message with
        // both key and value marked present, while 0x1 marks key only.
        message.bitField = bitField & 0x3;
        return message;
    }
}
