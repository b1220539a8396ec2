// Stand-in for the shrunk Universal-Image-Loader's ImageScaleType (com.zentezo.carfm.d.b.a.e): EXACTLY, the one value the app names.
package com.zentezo.carfm.d.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {

    public static final ImageScaleType d = ImageScaleType.EXACTLY;
}
