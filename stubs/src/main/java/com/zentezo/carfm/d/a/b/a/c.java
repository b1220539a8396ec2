// Stand-in for the shrunk Universal-Image-Loader's LruMemoryCache (com.zentezo.carfm.d.a.b.a.c).
package com.zentezo.carfm.d.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class c extends LruMemoryCache {

    public c(int maxSize) {
        super(maxSize);
    }
}
