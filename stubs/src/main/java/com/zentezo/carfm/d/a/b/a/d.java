// Stand-in for the shrunk Universal-Image-Loader's WeakMemoryCache (com.zentezo.carfm.d.a.b.a.d).
package com.zentezo.carfm.d.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class d extends WeakMemoryCache {
}
