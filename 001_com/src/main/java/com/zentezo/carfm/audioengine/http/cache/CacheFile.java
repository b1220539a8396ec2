/*
 * Read-only value built by listCacheFiles from one index line; deleteCache compares accessTime to
 * pick the entry it evicts next.
 */
package com.zentezo.carfm.audioengine.http.cache;

/**
 * One entry of the cache index: the file name the files of a url share, and its last access time.
 */
public final class CacheFile {
    public final String name;
    public final long accessTime;

    CacheFile(String name, long accessTime) {
        this.name = name;
        this.accessTime = accessTime;
    }
}
