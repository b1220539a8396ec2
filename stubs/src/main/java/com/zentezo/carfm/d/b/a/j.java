// Stand-in for the shrunk Universal-Image-Loader's QueueProcessingType (com.zentezo.carfm.d.b.a.j), shrunk to an int:
// the ordinal of FIFO, the one value the app names.
package com.zentezo.carfm.d.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class j {

    public static final int a = QueueProcessingType.FIFO.ordinal();
}
