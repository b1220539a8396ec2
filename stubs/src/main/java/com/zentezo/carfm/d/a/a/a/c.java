// Stand-in for the shrunk Universal-Image-Loader's UnlimitedDiscCache (com.zentezo.carfm.d.a.a.a.c).
package com.zentezo.carfm.d.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.zentezo.carfm.d.a.a.a_2;

import java.io.File;

public class c extends UnlimitedDiscCache implements a_2 {

    public c(File cacheDir) {
        super(cacheDir);
    }

    public c(File cacheDir, com.zentezo.carfm.d.a.a.b.a fileNameGenerator) {
        super(cacheDir, fileNameGenerator);
    }
}
