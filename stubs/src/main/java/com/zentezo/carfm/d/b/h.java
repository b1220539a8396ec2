// Stand-in for the shrunk Universal-Image-Loader's ImageLoaderConfiguration (com.zentezo.carfm.d.b.h): holds the
// configuration that the real builder makes from the fields of i, which the app has already filled in.
package com.zentezo.carfm.d.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class h {

    /** the configuration the real builder made, for ImageLoader.init */
    public final ImageLoaderConfiguration configuration;

    public h(i builder, byte unused) {
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.b)
                .threadPoolSize(builder.g)
                .threadPriority(builder.h)
                .tasksProcessingOrder(builder.j_2);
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
        configuration = real.build();
    }
}
