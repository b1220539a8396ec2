/*
 * Accumulates header, sceneId, syncKey and a list of items, then hands them to a new
 * SyncSceneMessage on build. mergeFrom copies in the set fields of a message, and items from
 * several merges are appended in turn. The items list may be shared with messages already built,
 * so every change to it goes through ensureItemsMutable first, and build freezes the list it
 * shares.
 */
package com.zentezo.carfm.proto;

import com.b.a.k;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a SyncSceneMessage. Bits up to 0x7 mark set fields as in the message; 0x8 means items is
 * this builder's own mutable list.
 */
public final class SyncSceneMessageBuilder extends k {

    public Header header = Header.getDefaultInstance();
    public long sceneId = 0L;
    public ByteString syncKey = ByteString.EMPTY;
    public List<SyncSceneItem> items = Collections.emptyList();
    public int bitField;

    SyncSceneMessageBuilder() {
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object clone() {
        // Because buildPartial goes through build, cloning also freezes this builder's items list
        // and clears 0x8. The next change to either builder therefore copies the list first.
        return buildPartial();
    }

    /**
     * Copies this builder by building a message and merging it into a fresh builder.
     */
    private SyncSceneMessageBuilder buildPartial() {
        return new SyncSceneMessageBuilder().mergeFrom(build());
    }

    public SyncSceneMessageBuilder setSceneId(long value) {
        bitField |= 0x2;
        this.sceneId = value;
        return this;
    }

    public SyncSceneMessageBuilder setSyncKey(ByteString value) {
        bitField |= 0x4;
        this.syncKey = value;
        return this;
    }

    /**
     * Copy-on-write: copies only when this builder does not already own the list.
     */
    public final void ensureItemsMutable() {
        if ((bitField & 0x8) != 0x8) {
            items = new ArrayList<SyncSceneItem>(items);
            bitField |= 0x8;
        }
    }

    /**
     * Set fields of other replace this builder's; a set message field is merged into this one's.
     * Repeated fields are appended.
     */
    public SyncSceneMessageBuilder mergeFrom(SyncSceneMessage other) {
        if ((other.bitField & 0x1) == 0x1) {
            // The identity test against the default instance treats a header that was never
            // replaced as empty, so in that case other's header is taken as is instead of being
            // merged into it.
            if ((bitField & 0x1) == 0x1 && header != Header.getDefaultInstance()) {
                header = Header.newBuilder(header).mergeFrom(other.header).build();
            } else {
                header = other.header;
            }
            bitField |= 0x1;
        }
        if ((other.bitField & 0x2) == 0x2) {
            sceneId = other.sceneId;
            bitField |= 0x2;
        }
        if ((other.bitField & 0x4) == 0x4) {
            syncKey = other.syncKey;
            bitField |= 0x4;
        }
        // An empty list leaves this builder's list untouched, so no copy is made. Otherwise, for
        // example right after a build, the frozen list is copied before other's items are
        // appended.
        if (!other.items.isEmpty()) {
            ensureItemsMutable();
            items.addAll(other.items);
        }
        return this;
    }

    /**
     * Field values are copied even when unset; only the bits decide what is written.
     * Lists are frozen and shared with the message, so the next change here copies them first.
     */
    public SyncSceneMessage build() {
        SyncSceneMessage message = new SyncSceneMessage();
        message.header = header;
        message.sceneId = sceneId;
        message.syncKey = syncKey;
        if ((bitField & 0x8) == 0x8) {
            items = Collections.unmodifiableList(items);
            bitField &= ~0x8;
        }
        message.items = items;
        // Masking with 0x7 keeps the ownership bit 0x8 out of the message.
        message.bitField = bitField & 0x7;
        return message;
    }
}
