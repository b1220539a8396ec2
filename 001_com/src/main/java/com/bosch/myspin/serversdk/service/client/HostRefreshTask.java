package com.bosch.myspin.serversdk.service.client;

/**
 * Task for an {@link ServiceCallback#onDraw()} callback.
 */
final class HostRefreshTask implements Runnable {

    /** Callback reference. */
    final ServiceCallback owner;

    /**
     * Standard constructor.
     * @param serviceCallback callback reference
     */
    HostRefreshTask(ServiceCallback serviceCallback) {
        owner = serviceCallback;
    }

    @Override
    public void run() {
        // Posted by onDraw. Each onDraw queues its own capture request.
        owner.host.requestFrameCapture();

    }
}
