package com.zentezo.carfm;

import com.zentezo.carfm.common.device.TimedTask;

final class AppReadyTask extends TimedTask {

    final LizhiFMApplication app;
    
    AppReadyTask(LizhiFMApplication app, Integer defaultValue) {
        super(2000, defaultValue);
        this.app = app;
    }

    @Override
    protected final Object call() {
        return awaitAppReady();
    }

    /**
     * Polls every 100 ms until the app reports its data ready. An interrupt ends the polling and
     * stays set on the thread. Always returns null.
     */
    private Integer awaitAppReady() {
        while (!this.app.isDataReady()) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }
}
