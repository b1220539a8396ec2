/*
 * A one-shot Task that starts the core service's autoAuth only if the network flag is still
 * enabled when it runs.
 */
package com.zentezo.carfm.boot;

import com.zentezo.carfm.device.Logger;
import com.zentezo.carfm.device.Task;
import com.zentezo.carfm.network.ipc.ServiceLocator;

/**
 * Runs a while after the network came back: if it is still there, the core connects.
 */
final class ReadyCheckCallback implements Task {

    final CoreService service;

    ReadyCheckCallback(CoreService service) {
        this.service = service;
    }

    @Override
    public final boolean execute() {
        if (ServiceLocator.getInstance().flagHolder.enabled) {
            Logger.info("network ready, connecting");
            service.autoAuth.start();
        }
        // Returning false tells a repeating DelayedRunner not to run it again, so the check
        // happens once per schedule.
        return false;
    }
}
