// Stand-in for the shrunk Universal-Image-Loader's logger L (com.zentezo.carfm.d.c.d): c is L.w.
package com.zentezo.carfm.d.c;

import com.nostra13.universalimageloader.utils.L;

public final class d {

    public static void c(String message) {
        L.w(message);
    }
}
