package com.zentezo.carfm.model;

import com.zentezo.carfm.proto.ProtoItem;

/**
 * Media Item Info.
 * 
 */
public final class MediaItem {

    /**
     * Equality and hashing use only this id; name and portrait do not affect them.
     */
    public long id;
    public String name;
    public TrackPair portrait = new TrackPair();

    public MediaItem() {
    }

    public MediaItem(ProtoItem protoItem) {
        this.id = protoItem.mediaId;
        // the title is held either as a String or as raw bytes; valid decoded text is cached back
        Object rawTitle = protoItem.title;
        String decodedTitle;
        if (rawTitle instanceof String) {
            decodedTitle = (String) rawTitle;
        } else {
            com.google.protobuf.ByteString titleBytes = (com.google.protobuf.ByteString) rawTitle;
            decodedTitle = titleBytes.toStringUtf8();
            if (titleBytes.isValidUtf8()) {
                protoItem.title = decodedTitle;
            }
        }
        this.name = decodedTitle;
        // The extra info is wrapped in a new TrackPair built from the proto's value, replacing the
        // default instance.
        this.portrait = new TrackPair(protoItem.extraInfo);
    }

    /**
     * Items with the same id are equal even if their other fields differ.
     */
    @Override
    public final boolean equals(Object o) {
        return o != null && o.getClass() == getClass()
                && this.id == ((MediaItem) o).id;
    }

    /**
     * Keep this derived only from id so it stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return Long.valueOf(this.id).hashCode();
    }
}
