// Stand-in for the shrunk Universal-Image-Loader's DiscCacheAware (com.zentezo.carfm.d.a.a.a_2).
package com.zentezo.carfm.d.a.a;

import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;

public interface a_2 extends DiscCacheAware {
}
