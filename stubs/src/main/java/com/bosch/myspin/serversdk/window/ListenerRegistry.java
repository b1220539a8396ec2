// Stands in for the proprietary mySPIN SDK's registry of per-view hierarchy listeners.
package com.bosch.myspin.serversdk.window;

import android.view.View;
import android.view.ViewGroup;

/**
 * The hierarchy listener registered for a view of its own. No part of the SDK that the app holds
 * registers one, so there is none to hand out.
 */
public final class ListenerRegistry {

    private static ListenerRegistry instance = null;

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    /**
     * @return the listener registered for parent, null if there is none
     */
    public ViewGroup.OnHierarchyChangeListener listenerFor(View parent) {
        return null;
    }
}
