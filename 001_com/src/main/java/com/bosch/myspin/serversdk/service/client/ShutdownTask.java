package com.bosch.myspin.serversdk.service.client;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shutdown task.
 */
final class ShutdownTask implements Runnable {

    /** Reference to the client host. */
    final ClientHost host;

    /**
     * Standard constructor.
     * @param clientHost reference
     */
    ShutdownTask(ClientHost clientHost) {
        host = clientHost;
    }

    @Override
    public void run() {
        // cleanup resources:
        host.resources.release();

        if (host.activity != null) {
            final View contentView = host.activity.getWindow().getDecorView().getRootView();
            if (host.hierarchyManager.applied && contentView instanceof ViewGroup) {
                // Runs only when applied is true and the decor root is a ViewGroup.
                host.hierarchyManager.removeHierarchy((ViewGroup) contentView);
            }
        }

        host.clearViews();

        // update visibility manager:
        host.visibilityManager.setVisible(host.activity, false);
        host.dialogManager.dialogHandler.reset();

        // reset event router:
        host.eventRouter.reset();
        // The listener is cleared after reset.
        host.eventRouter.setListener(null);
    }
}
