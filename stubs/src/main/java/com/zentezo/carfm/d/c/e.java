// Stand-in for the shrunk Universal-Image-Loader's StorageUtils (com.zentezo.carfm.d.c.e).
package com.zentezo.carfm.d.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class e {

    /** getCacheDirectory */
    public static File a(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }

    /** getIndividualCacheDirectory */
    public static File b(Context context) {
        return StorageUtils.getIndividualCacheDirectory(context);
    }
}
