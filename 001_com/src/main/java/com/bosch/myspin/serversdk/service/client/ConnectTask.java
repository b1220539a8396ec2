package com.bosch.myspin.serversdk.service.client;

/**
 * Connection task.
 */
final class ConnectTask implements Runnable {

    /** Reference to the client host instance. */
    final ClientHost host;

    /**
     * Standard constructor.
     * @param clientHost reference
     */
    ConnectTask(ClientHost clientHost) {
        host = clientHost;
    }

    @Override
    public void run() {

        // Binding is requested before the session is started.
        host.bindService();
        host.startSession();
    }
}
