/*
 * Adds connection lifetime, bytes transferred and average speed to the download statistics.
 * Downloader.download fills these three fields in its finally block and dispatches the object
 * whether the request succeeded or failed.
 */
package com.zentezo.carfm.network.download;

/**
 * 下载网络统计信息
 */
public final class DownloadNetworkContext extends DownloadContext{
    // 网络连接持续时间:ms
    public int aliveTime;
    // 下载的文件大小:bytes
    public int downloadSize;
    // 平均下载速度:KB/S
    public int speed;

    @Override
    public String toString() {
        // Repeats every inherited field before the three added ones, so a field added to the
        // parent must also be added here to appear in the log.
        return "DownloadNetworkContext [time=" + time + ", ip=" + ip
                + ", netType=" + netType + ", ifSuc=" + ifSuc + ", cost=" + cost
                + ", errType=" + errType + ", errCode=" + errCode + ", cdn="
                + cdn + ", programId=" + programId + ", rate=" + rate
                + ", aliveTime=" + aliveTime + ", downloadSize=" + downloadSize
                + ", speed=" + speed + "]";
    }

}
