package com.bosch.myspin.serversdk.service.client;

/**
 * Initialization task.
 */
final class InitTask implements Runnable {

    /** Parent host. */
    final ClientHost host;

    /**
     * Standard constructor.
     * @param clientHost parent host.
     */
    InitTask(ClientHost clientHost) {
        host = clientHost;
    }

    @Override
    public void run() {
        // Runs host.initialize on whichever thread executes this task.
        host.initialize();
    }
}
