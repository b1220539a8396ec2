// Stand-in for the shrunk Universal-Image-Loader's ImageLoaderConfiguration (com.zentezo.carfm.d.b.h): built by the
// real builder from the fields of i, which the app has already filled in.
package com.zentezo.carfm.d.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {

    final ImageLoaderConfiguration a;

    public h(i builder, byte unused) {
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.b)
                .threadPoolSize(builder.g)
                .threadPriority(builder.h)
                .tasksProcessingOrder(QueueProcessingType.values()[builder.j_2]);
        // Executors the app made from the pool settings are left to the real builder, which makes
        // the same ones and can remake them after stop(); only custom ones are handed on.
        if (builder.e) {
            real.taskExecutor(builder.c);
        }
        if (builder.f) {
            real.taskExecutorForCachedImages(builder.d);
        }
        // The memory cache is already wrapped for denyCacheImageMultipleSizesInMemory.
        real.memoryCache(builder.n)
                .discCache(builder.o)
                .imageDownloader(builder.q)
                .imageDecoder(builder.r)
                .defaultDisplayImageOptions(builder.s);
        if (builder.t) {
            real.writeDebugLogs();
        }
        a = real.build();
    }
}
