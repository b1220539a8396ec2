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

    /** context */
    public Context b;
    /** taskExecutor, taskExecutorForCachedImages */
    public Executor c;
    public Executor d;
    /** customExecutor, customExecutorForCachedImages */
    public boolean e;
    public boolean f;
    /** threadPoolSize */
    public int g = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE;
    /** threadPriority */
    public int h = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
    /** denyCacheImageMultipleSizesInMemory */
    public boolean i;
    /** tasksProcessingType */
    public QueueProcessingType j_2 = ImageLoaderConfiguration.Builder.DEFAULT_TASK_PROCESSING_TYPE;
    /** memoryCacheSize */
    public int k;
    /** discCacheSize */
    public int l;
    /** discCacheFileCount */
    public int m;
    public MemoryCacheAware<String, Bitmap> n;
    public DiscCacheAware o;
    /** discCacheFileNameGenerator */
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    /** defaultDisplayImageOptions */
    public DisplayImageOptions s;
    /** writeLogs */
    public boolean t;

    public i(Context context) {
        b = context.getApplicationContext();
    }
}
