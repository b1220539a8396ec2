// Stand-in for the shrunk Universal-Image-Loader's FuzzyKeyMemoryCache (com.zentezo.carfm.d.a.b.a.a).
package com.zentezo.carfm.d.a.b.a;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

import java.util.Comparator;

public class a extends FuzzyKeyMemoryCache<String, Bitmap> {

    public a(MemoryCacheAware<String, Bitmap> cache, Comparator<String> keyComparator) {
        super(cache, keyComparator);
    }
}
