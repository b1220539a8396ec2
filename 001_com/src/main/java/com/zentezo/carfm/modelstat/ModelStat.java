/*
 * Collects statistic events for the core. dispatch turns an action id, a code and an optional
 * measured context into one WatcherEvent and appends it to an in-memory list. StatScene later
 * takes a copy with getEvents, sends it, and on success removes exactly those events with remove,
 * so events dispatched in the meantime stay queued. Every method is synchronized on the instance,
 * so dispatch can run on any thread while a send is in flight.
 */
package com.zentezo.carfm.modelstat;

import com.zentezo.carfm.audioengine.PlayerContext;
import com.zentezo.carfm.audioengine.PlayerNetworkContext;
import com.zentezo.carfm.device.DeviceUtils;
import com.zentezo.carfm.net.heartbeat.HostAddress;
import com.zentezo.carfm.net.heartbeat.RealTimeStat;
import com.zentezo.carfm.network.download.DownloadContext;
import com.zentezo.carfm.network.download.DownloadNetworkContext;
import com.zentezo.carfm.network.upload.UploadStats;
import com.zentezo.carfm.proto.WatcherEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The core's statistics: each dispatched measure becomes a WatcherEvent kept until StatScene has
 * sent it (op 13).
 */
public final class ModelStat {

    /**
     * The list has no size cap; it shrinks only through remove or reset.
     */
    private final List<WatcherEvent> events = new ArrayList<WatcherEvent>();

    /**
     * actionId: the stat (10002 core stopped, 10201 play, 10202 play network, 10302 download,
     * 10401 real-time transfer, 10501 upload, 10502 upload connection); code: its op or error
     * code; data: the measured context, if any.
     */
    public final synchronized void dispatch(int actionId, int code, String detail, Object data) {
        // time is the current time in seconds cut to int. errCode starts as code and is
        // overwritten by the context's own errCode for player and download contexts.
        WatcherEvent event = new WatcherEvent().setActionId(actionId)
                .setTime((int) DeviceUtils.currentTimeSeconds()).setErrCode(code);
        if (data instanceof PlayerContext) {
            PlayerContext ctx = (PlayerContext) data;
            setHost(event, ctx.ip);
            event.setNetType(ctx.netType).setIfSuccess(ctx.ifSuc).setCost(ctx.cost).setErrType(ctx.errType)
                    .setErrCode(ctx.errCode).setId(ctx.id).setInterruptCount(ctx.interruptCount);
        } else if (data instanceof PlayerNetworkContext) {
            PlayerNetworkContext ctx = (PlayerNetworkContext) data;
            setHost(event, ctx.address);
            event.setNetType(ctx.netType).setIfSuccess(ctx.resultFlag).setCost(ctx.cost).setErrType(ctx.errType)
                    .setErrCode(ctx.errCode).setId(ctx.id);
        } else if (data instanceof DownloadContext) {
            DownloadContext ctx = (DownloadContext) data;
            setHost(event, ctx.ip);
            event.setNetType(ctx.netType).setIfSuccess(ctx.ifSuc).setCost(ctx.cost).setErrType(ctx.errType)
                    .setErrCode(ctx.errCode).setId(ctx.programId);
            // This test can pass only for data that is both a DownloadContext and a
            // DownloadNetworkContext; only then is speed set.
            if (data instanceof DownloadNetworkContext) {
                event.setSpeed(((DownloadNetworkContext) data).speed);
            }
        } else if (data instanceof RealTimeStat) {
            RealTimeStat rt = (RealTimeStat) data;
            // cost is endTime minus beginTime, so 1500 and 2300 give 800. uploadSize adds both
            // directions, so 100 sent plus 400 received gives 500. Both are cut to int.
            event.setOp(rt.rtType).setCost((int) (rt.endTime - rt.beginTime))
                    .setUploadSize((int) (rt.sendDataLen + rt.receiveDataLen));
        } else if (data instanceof UploadStats) {
            // waitTimeMillis holds the bytes sent and fileSize the program id.
            UploadStats stats = (UploadStats) data;
            setHost(event, stats.detail);
            // op takes the dispatch code here. ifSuccess is 1 only when errorCount is 0, so
            // errorCount 2 gives 0.
            event.setOp(code).setErrType(stats.errorCount).setErrCode(stats.retryCount)
                    .setIfSuccess(stats.errorCount == 0 ? 1 : 0).setCost((int) stats.totalTimeMillis)
                    .setUploadSize((int) stats.waitTimeMillis).setId(stats.fileSize);
        }
        // Any other data, including null, still queues an event carrying only the action id, time
        // and code.
        events.add(event);
    }

    /** Drops every event not sent yet. */
    public final synchronized void reset() {
        events.clear();
    }

    final synchronized List<WatcherEvent> getEvents() {
        // Returns a copy, so the sender can work with it outside the lock while new events keep
        // arriving.
        return new ArrayList<WatcherEvent>(events);
    }

    final synchronized void remove(List<WatcherEvent> sent) {
        // removeAll matches by equals. Events added after getEvents are not in sent, so they stay.
        events.removeAll(sent);
    }

    /** An IPv4 address goes as a big-endian int. */
    private static void setHost(WatcherEvent event, HostAddress host) {
        if (host == null) {
            return;
        }
        // getAddress returns 4 bytes for IPv4 and 16 for IPv6. An IPv6 host leaves ip unset but
        // still gets its port.
        byte[] ip = host.address.getAddress();
        if (ip.length == 4) {
            event.setIp((ip[0] & 0xff) << 24 | (ip[1] & 0xff) << 16 | (ip[2] & 0xff) << 8 | (ip[3] & 0xff));
        }
        event.setPort(host.port);
    }
}
