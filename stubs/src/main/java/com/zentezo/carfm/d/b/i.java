// Stand-in for the shrunk Universal-Image-Loader's ImageLoaderConfiguration.Builder (com.zentezo.carfm.d.b.i):
// the app sets its fields directly and fills the defaults itself; h hands them to the real
// builder.
package com.zentezo.carfm.d.b;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public class i {

    public Context context;
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public boolean customExecutor;
    public boolean customExecutorForCachedImages;
    public int threadPoolSize = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE;
    /**
     * Kept as set, unlike the library's threadPriority setter, which clamps it to
     * Thread.MIN_PRIORITY..Thread.MAX_PRIORITY.
     */
    public int threadPriority = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
    public boolean denyCacheImageMultipleSizesInMemory;
    public QueueProcessingType tasksProcessingType = ImageLoaderConfiguration.Builder.DEFAULT_TASK_PROCESSING_TYPE;
    /**
     * Unchecked, unlike the library's memoryCacheSize setter, which throws
     * IllegalArgumentException for 0 or less.
     */
    public int memoryCacheSize;
    public int discCacheSize;
    public int discCacheFileCount;
    public MemoryCacheAware<String, Bitmap> memoryCache;
    public DiscCacheAware discCache;
    public FileNameGenerator discCacheFileNameGenerator;
    public ImageDownloader downloader;
    public ImageDecoder decoder;
    public DisplayImageOptions defaultDisplayImageOptions;
    public boolean writeLogs;

    public i(Context context) {
        this.context = context.getApplicationContext();
    }
}
