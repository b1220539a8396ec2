/*
 * Keeps the manager's hierarchy listener on every nested ViewGroup under the capture views and
 * passes each add or remove event on. When a ViewGroup child is added, the listener is applied to
 * its whole subtree; when one is removed, that subtree's listeners are cleared. Each event then
 * goes to the manager's external listener and to the listener the ListenerRegistry holds for the
 * parent view.
 */
package com.bosch.myspin.serversdk.service.client;

import android.view.View;
import android.view.ViewGroup;

import com.bosch.myspin.serversdk.window.ListenerRegistry;

/**
 * OnHierarchyChangeListener implementation.
 */
final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    /** View manager. */
    final ViewManager manager;

    /**
     * Standard constructor.
     * @param viewManager parent view manager instance
     */
    private HierarchyListener(ViewManager viewManager) {
        manager = viewManager;
    }

    /** Constructor used by the view manager. */
    HierarchyListener(ViewManager viewManager, byte ignored) {
        this(viewManager);
    }

    @Override
    public void onChildViewAdded(View rootParent, View branch) {
        if (branch instanceof ViewGroup) {
            // applyHierarchyListener recurses only into children present now; groups added inside
            // this branch later raise this callback again.
            manager.applyHierarchyListener((ViewGroup) branch, manager.hierarchyListener);
        }

        if (manager.externalListener != null) {
            manager.externalListener.onChildViewAdded(rootParent, branch);
        }

        // Looked up on every event by parent view, so the registry's current entry is used.
        final ViewGroup.OnHierarchyChangeListener personalListener =
                ListenerRegistry.getInstance().listenerFor(rootParent);
        if (personalListener != null) {
            personalListener.onChildViewAdded(rootParent, branch);
        }
    }

    @Override
    public void onChildViewRemoved(View rootParent, View branch) {
        if (branch instanceof ViewGroup) {
            // Passing null clears the listener from the whole removed subtree, including this one.
            manager.applyHierarchyListener((ViewGroup) branch, null);
        }

        if (manager.externalListener != null) {
            manager.externalListener.onChildViewRemoved(rootParent, branch);
        }

        final ViewGroup.OnHierarchyChangeListener personalListener =
                ListenerRegistry.getInstance().listenerFor(rootParent);
        if (personalListener != null) {
            personalListener.onChildViewRemoved(rootParent, branch);
        }
    }
}
