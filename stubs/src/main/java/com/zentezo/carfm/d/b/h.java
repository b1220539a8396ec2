// Stand-in for the shrunk Universal-Image-Loader's ImageLoaderConfiguration (com.zentezo.carfm.d.b.h): holds the
// configuration that the real builder makes from the fields of i, which the app has already filled in.
package com.zentezo.carfm.d.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class h {

    /** the configuration the real builder made, for ImageLoader.init */
    public final ImageLoaderConfiguration configuration;

    public h(i builder, byte unused) {
        ImageLoaderConfiguration.Builder real = new ImageLoaderConfiguration.Builder(builder.context)
                .threadPoolSize(builder.threadPoolSize)
                .threadPriority(builder.threadPriority)
                .tasksProcessingOrder(builder.tasksProcessingType);
        // Executors the app made from the pool settings are left to the real builder, which makes
        // the same ones and can remake them after stop(); only custom ones are handed on.
        if (builder.customExecutor) {
            real.taskExecutor(builder.taskExecutor);
        }
        if (builder.customExecutorForCachedImages) {
            real.taskExecutorForCachedImages(builder.taskExecutorForCachedImages);
        }
        // The memory cache is already wrapped for denyCacheImageMultipleSizesInMemory.
        real.memoryCache(builder.memoryCache)
                .discCache(builder.discCache)
                .imageDownloader(builder.downloader)
                .imageDecoder(builder.decoder)
                .defaultDisplayImageOptions(builder.defaultDisplayImageOptions);
        if (builder.writeLogs) {
            real.writeDebugLogs();
        }
        configuration = real.build();
    }
}
