/*
 * Holds one download's statistics: request time, resolved server address and CDN host, network
 * type, result flag, cost, error type and code, program id and bit rate. Downloader fills it
 * through fillContext, resolveIp, handleResponse and markError, and toString prints every field
 * for logging.
 */
package com.zentezo.carfm.network.download;

import com.zentezo.carfm.net.heartbeat.HostAddress;

public class DownloadContext {

    // 下载的时间
    public long time;
    // 下载服务器地址
    public HostAddress ip;
    // 网络类型
    public int netType;
    // 是否成功
    public int ifSuc;
    // 耗时:ms
    public int cost;
    // 错误类型
    public int errType;
    // 错误码
    public int errCode;

    // CDN主机名
    public String cdn;
    // 节目id
    public long programId;
    // 码率
    public int rate;

    @Override
    public String toString() {
        return "DownloadContext [time=" + time + ", ip=" + ip + ", netType="
                + netType + ", ifSuc=" + ifSuc + ", cost=" + cost
                + ", errType=" + errType + ", errCode=" + errCode + ", cdn="
                + cdn + ", programId=" + programId + ", rate=" + rate + "]";
    }
}
