// Stand-in for the shrunk Universal-Image-Loader's BaseImageDownloader (com.zentezo.carfm.d.b.d.a).
package com.zentezo.carfm.d.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a extends BaseImageDownloader {

    public a(Context context) {
        super(context);
    }
}
