/*
 * Reports queued statistics to the server. Each send snapshots ModelStat's events into the report
 * packet and sends it through BaseScene. On success the snapshot is removed from ModelStat. A
 * failure other than error type 4 schedules a one-shot retry through DelayedRunner; anything else
 * goes to the listener.
 */
package com.zentezo.carfm.modelstat;

import com.zentezo.carfm.device.DelayedRunner;
import com.zentezo.carfm.network.BaseScene;
import com.zentezo.carfm.network.NetworkScene;
import com.zentezo.carfm.network.Scene;
import com.zentezo.carfm.network.ipc.ServiceLocator;
import com.zentezo.carfm.network.packet.WatcherReportPacket;
import com.zentezo.carfm.proto.ContentListBuilder;
import com.zentezo.carfm.proto.WatcherEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the statistics ModelStat holds (op 13, service type 1). Sent events are dropped from
 * ModelStat; a failed send is tried again up to retryCount times, RETRY_DELAY ms apart.
 */
public final class StatScene extends BaseScene implements Scene {

    private static final long RETRY_DELAY = 30 * 1000L;

    int retryCount = 3;
    private final StatNetScene request = new StatNetScene();
    /**
     * false makes the runner one-shot; RetryTask is handed this scene.
     */
    private final DelayedRunner retry = new DelayedRunner(new RetryTask(this), false);
    /**
     * Holds the snapshot last sent, so onResponse removes exactly what went out.
     */
    private List<WatcherEvent> events = new ArrayList<WatcherEvent>();

    @Override
    public final int send() {
        return doScene();
    }

    final int doScene() {
        ModelStat stat = ServiceLocator.getInstance().dispatcher;
        // With no dispatcher, an empty report is sent.
        events = stat != null ? stat.getEvents() : new ArrayList<WatcherEvent>();
        ContentListBuilder data = ((WatcherReportPacket) request.getPacket()).watcherData;
        // The same request packet is reused on every send, so its items are cleared and refilled
        // each time.
        data.ensureItemsMutable();
        data.items.clear();
        data.items.addAll(events);
        return send(request, this);
    }

    @Override
    public final void onResponse(int errType, int errCode, String errMsg, NetworkScene response) {
        if (errType == 0) {
            ServiceLocator.getInstance().dispatcher.remove(events);
        } else if (errType != 4 && retryCount > 0) {
            retry.start(RETRY_DELAY);
            return;
        }
        listener.onResponse(errType, errCode, errMsg, this);
    }

    @Override
    public final int getCommand() {
        return 13;
    }
}
