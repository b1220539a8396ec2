// Stand-in for the shrunk Universal-Image-Loader's TotalSizeLimitedDiscCache (com.zentezo.carfm.d.a.a.a.b).
package com.zentezo.carfm.d.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.TotalSizeLimitedDiscCache;
import com.zentezo.carfm.d.a.a.a_2;

import java.io.File;

public class b extends TotalSizeLimitedDiscCache implements a_2 {

    public b(File cacheDir, com.zentezo.carfm.d.a.a.b.a fileNameGenerator, int maxCacheSize) {
        super(cacheDir, fileNameGenerator, maxCacheSize);
    }
}
