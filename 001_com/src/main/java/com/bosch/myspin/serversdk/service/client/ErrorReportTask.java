package com.bosch.myspin.serversdk.service.client;

/**
 * Task for an {@link ServiceCallback#onError(int)} callback.
 */
final class ErrorReportTask implements Runnable {

    /** Callback reference. */
    final ServiceCallback owner;

    /** Error code. */
    final int errorCode;

    /**
     * Standard constructor.
     * @param serviceCallback callback reference
     * @param code sent with callback
     */
    ErrorReportTask(ServiceCallback serviceCallback, int code) {
        owner = serviceCallback;
        errorCode = code;
    }

    @Override
    public void run() {
        // The code is passed on unchanged, on host.handler's thread and after onError has
        // returned.
        owner.host.notifyError(errorCode);
    }
}
