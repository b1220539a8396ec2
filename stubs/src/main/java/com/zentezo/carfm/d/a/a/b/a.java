// Stand-in for the shrunk Universal-Image-Loader's FileNameGenerator (com.zentezo.carfm.d.a.a.b.a).
package com.zentezo.carfm.d.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public interface a extends FileNameGenerator {
}
