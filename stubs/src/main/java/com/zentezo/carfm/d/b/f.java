// Stand-in for the shrunk Universal-Image-Loader's ImageLoader (com.zentezo.carfm.d.b.f): hands on to the real
// ImageLoader singleton.
package com.zentezo.carfm.d.b;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class f {

    private static final f INSTANCE = new f();

    /** getInstance */
    public static f a() {
        return INSTANCE;
    }

    /** init */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.a);
    }
}
