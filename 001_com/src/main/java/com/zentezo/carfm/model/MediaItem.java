package com.zentezo.carfm.model;

import com.zentezo.carfm.proto.ProtoItem;

/**
 * Media Item Info.
 * 
 */
public final class MediaItem {

    /**
     * Equality and hashing use only this id; title and extraInfo do not affect them.
     */
    public long mediaId;
    public String title;
    public TrackPair extraInfo = new TrackPair();

    public MediaItem() {
    }

    public MediaItem(ProtoItem protoItem) {
        this.mediaId = protoItem.mediaId;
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
        this.title = decodedTitle;
        // The extra info is wrapped in a new TrackPair built from the proto's value, replacing the
        // default instance.
        this.extraInfo = new TrackPair(protoItem.extraInfo);
    }

    /**
     * Items with the same mediaId are equal even if their other fields differ.
     */
    @Override
    public final boolean equals(Object o) {
        return o != null && o.getClass() == getClass()
                && this.mediaId == ((MediaItem) o).mediaId;
    }

    /**
     * Keep this derived only from mediaId so it stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return Long.valueOf(this.mediaId).hashCode();
    }
}
