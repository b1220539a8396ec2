/*
 * Holds one lazily created manager with the current ExtensionCallback. Views queued in pending are
 * handed to a listener as soon as one is set, and notifyStopped forwards a stop to it.
 */
package com.bosch.myspin.serversdk.ui.listener;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewCallbackManager {
    /**
     * Static instance of the singleton.
     */
    private static ViewCallbackManager instance = null;

    /**
     * Instance of the {@link ExtensionCallback}.
     */
    public ExtensionCallback listener;

    private ArrayList pending = new ArrayList();

    private ViewCallbackManager() {
    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static ViewCallbackManager getInstance() {
        if (instance == null) {
            instance = new ViewCallbackManager();
        }

        return instance;
    }

    public final void setListener(ExtensionCallback callback) {
        listener = callback;
        // Setting null keeps the queued views for the next non-null listener.
        if (listener != null) {
            Iterator each = pending.iterator();

            while (each.hasNext()) {
                // Views are delivered in queue order, then the queue is emptied so none is
                // delivered twice.
                listener.accept((ExtensionView) each.next());
            }

            pending.clear();
        }

    }

    public final void notifyStopped() {
        // Without a listener the stop is silently dropped.
        if (listener != null) {
            listener.onStop();
        }
    }
}
