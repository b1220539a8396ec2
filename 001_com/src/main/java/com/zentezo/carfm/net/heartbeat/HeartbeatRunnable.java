/*
 * Wraps HeartbeatTask.sendHeartbeat as a Runnable so it can be posted to a Handler.
 */
package com.zentezo.carfm.net.heartbeat;

/**
 * Sends a heartbeat on the connection's handler thread.
 */
final class HeartbeatRunnable implements Runnable {

    final HeartbeatTask task;

    HeartbeatRunnable(HeartbeatTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.sendHeartbeat();
    }
}
