// Stand-in for the shrunk Universal-Image-Loader's DisplayImageOptions.Builder (com.zentezo.carfm.d.b.e_2):
// the app sets its fields directly; a() hands them to the real builder.
package com.zentezo.carfm.d.b;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {

    /** stub image (while loading) */
    public int a;
    /** image for an empty uri */
    public int b;
    /** image on failure */
    public int c;
    /** cacheInMemory */
    public boolean e_3;
    /** cacheOnDisc */
    public boolean f;
    /** imageScaleType */
    public ImageScaleType g = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    /** decodingOptions */
    public BitmapFactory.Options h = new BitmapFactory.Options();

    public e_2() {
        h.inPurgeable = true;
        h.inInputShareable = true;
    }

    /** build */
    public DisplayImageOptions a() {
        return new DisplayImageOptions.Builder()
                .showStubImage(a)
                .showImageForEmptyUri(b)
                .showImageOnFail(c)
                .cacheInMemory(e_3)
                .cacheOnDisc(f)
                .imageScaleType(g)
                .decodingOptions(h)
                .build();
    }
}
