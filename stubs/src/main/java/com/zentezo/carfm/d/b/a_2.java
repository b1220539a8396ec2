// Stand-in for the shrunk Universal-Image-Loader's DefaultConfigurationFactory.createExecutor (com.zentezo.carfm.d.b.a_2).
package com.zentezo.carfm.d.b;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class a_2 {

    public static Executor a(int threadPoolSize, int threadPriority, int tasksProcessingType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority,
                QueueProcessingType.values()[tasksProcessingType]);
    }
}
