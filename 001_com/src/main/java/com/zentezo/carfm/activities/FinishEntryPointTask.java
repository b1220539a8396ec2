/*
 * Runnable that finishes the entry activity it was built with whenever it runs.
 */
package com.zentezo.carfm.activities;

final class FinishEntryPointTask implements Runnable {
    final EntryPointActivity activity;

    FinishEntryPointTask(EntryPointActivity entrypointactivity) {
        activity = entrypointactivity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
