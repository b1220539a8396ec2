package com.bosch.myspin.serversdk.service.client;

/**
 * Task for an {@link ServiceCallback#onDismiss()} callback.
 */
final class HostUpdateTask implements Runnable {

    /** Callback reference. */
    final ServiceCallback owner;

    /**
     * Standard constructor.
     * @param serviceCallback callback reference
     */
    HostUpdateTask(ServiceCallback serviceCallback) {
        owner = serviceCallback;
    }

    @Override
    public void run() {
        // Posted by onDismiss, so the dialog update runs on host.handler's thread.
        owner.host.updateDialog();

    }
}
