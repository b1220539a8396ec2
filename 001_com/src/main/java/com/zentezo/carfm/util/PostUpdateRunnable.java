/*
 * Runs when the update dialog is declined. For a forced update (type 17) the app exits; for any
 * other type nothing happens.
 */
package com.zentezo.carfm.util;

import com.zentezo.carfm.activities.AppLifecycle;

final class PostUpdateRunnable implements Runnable {

    final AppUpdater owner;

    PostUpdateRunnable(AppUpdater appUpdater) {
        this.owner = appUpdater;
    }

    @Override
    public final void run() {
        if (this.owner.updateType == 17) {
            AppLifecycle.exitApp(this.owner.activity);
        }
    }
}
