// Stand-in for the shrunk Universal-Image-Loader's BaseImageDecoder (com.zentezo.carfm.d.b.b.a).
package com.zentezo.carfm.d.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a extends BaseImageDecoder {

    public a(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
