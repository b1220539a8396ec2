// Stand-in for the shrunk Universal-Image-Loader's FileCountLimitedDiscCache (com.zentezo.carfm.d.a.a.a.a).
package com.zentezo.carfm.d.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.FileCountLimitedDiscCache;
import com.zentezo.carfm.d.a.a.a_2;

import java.io.File;

public class a extends FileCountLimitedDiscCache implements a_2 {

    public a(File cacheDir, com.zentezo.carfm.d.a.a.b.a fileNameGenerator, int maxFileCount) {
        super(cacheDir, fileNameGenerator, maxFileCount);
    }
}
