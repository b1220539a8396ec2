/*
 * A one-shot task that copies AppLifecycle's foreground flag into its stopped flag when it runs.
 */
package com.zentezo.carfm.activities;

import com.zentezo.carfm.device.Task;

/**
 * Runs a second after the last foreground change and settles it into stopped, which the error,
 * update and logout prompts read as "the app is on screen".
 */
final class ForegroundCheckTask implements Task {
    final AppLifecycle owner;

    ForegroundCheckTask(AppLifecycle appLifecycle) {
        this.owner = appLifecycle;
    }

    @Override
    public final boolean execute() {
        // Reads one field of the owner and writes another. It holds no state of its own.
        owner.stopped = owner.foreground;
        return false;
    }
}
