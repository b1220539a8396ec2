/*
 * Holds one missing span of a cached download as two mutable, inclusive offsets; CacheFiles stores
 * it as a property value, and updateLength rewrites end in place.
 */
package com.zentezo.carfm.audioengine.http.cache;

/**
 * A byte range of a cache file still to be downloaded. end is the last byte's offset, and
 * Long.MAX_VALUE - 1 while the length is unknown. toString gives "start-end", the form
 * CacheFiles.toRangeMap reads back.
 */
public final class ByteRange {
    public long start;
    public long end;

    public ByteRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final String toString() {
        return start + "-" + end;
    }
}
