// Stand-in for the shrunk Universal-Image-Loader's UsingFreqLimitedMemoryCache (com.zentezo.carfm.d.a.b.a.b).
package com.zentezo.carfm.d.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;

public class b extends UsingFreqLimitedMemoryCache {

    public b(int sizeLimit) {
        super(sizeLimit);
    }
}
