// Stand-in for the shrunk Universal-Image-Loader's DisplayImageOptions.Builder (com.zentezo.carfm.d.b.e_2):
// the app sets its fields directly; a() hands them to the real builder.
package com.zentezo.carfm.d.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {

    /** stub image (while loading) */
    public int imageResOnLoading;
    /** image for an empty uri */
    public int imageResForEmptyUri;
    /** image on failure */
    public int imageResOnFail;
    public boolean cacheInMemory;
    public boolean cacheOnDisc;
    public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

    public e_2() {
        decodingOptions.inPurgeable = true;
        decodingOptions.inInputShareable = true;
    }

    public DisplayImageOptions build() {
        return new DisplayImageOptions.Builder()
                .showStubImage(imageResOnLoading)
                .showImageForEmptyUri(imageResForEmptyUri)
                .showImageOnFail(imageResOnFail)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisc(cacheOnDisc)
                .imageScaleType(imageScaleType)
                .decodingOptions(decodingOptions)
                .build();
    }
}
