/*
 * Mutable counters for one upload run. UploadTask fills them in, dispatches them as event 10501,
 * and then resets them field by field.
 */
package com.zentezo.carfm.network.upload;

import com.zentezo.carfm.net.heartbeat.HostAddress;

public final class UploadStats {
    public int chunkCount;
    public HostAddress detail;
    public int errorCount;
    public int failCount;
    public long fileSize;
    public int resultCode;
    public int retryCount;
    public int successCount;
    public long totalTimeMillis;
    public long waitTimeMillis;
}
