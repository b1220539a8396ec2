// Stand-in for the shrunk Universal-Image-Loader's HashCodeFileNameGenerator (com.zentezo.carfm.d.a.a.b.b).
package com.zentezo.carfm.d.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b extends HashCodeFileNameGenerator implements a {
}
