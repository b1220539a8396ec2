package com.bosch.myspin.serversdk.service.client;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * View manager for incoming MotionEvent consumers.
 */
public final class ViewManager {

    /**
     * Singleton instance.
     */
    private static ViewManager instance = null;

    /**
     * Standard constructor.
     */
    private ViewManager() {
        captureViews = new ArrayList<>();
        hierarchyListener = new HierarchyListener(this, (byte) 0);
        externalListener = null;
    }

    /**
     * @return singleton instance.
     */
    public static ViewManager getInstance() {
        // Created on the first call. Later calls return the same instance.
        if (instance == null) {
            instance = new ViewManager();
        }
        return instance;
    }

    /**
     * Capture views for hierarchy changes.
     */
    ArrayList<View> captureViews;

    /**
     * Hierarchy change listener.
     */
    HierarchyListener hierarchyListener;

    /**
     * External hierarchy change listener.
     */
    ViewGroup.OnHierarchyChangeListener externalListener;

    /**
     * Applies hierarchy change listener to a view group.
     * @param parent view group to apply to
     * @param listener listener
     */
    final void applyHierarchyListener(final ViewGroup parent, final ViewGroup.OnHierarchyChangeListener listener) {
        // Sets the listener on parent and on every descendant ViewGroup, recursing as deep as the
        // tree goes. Passing null clears them all.
        parent.setOnHierarchyChangeListener(listener);
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                applyHierarchyListener((ViewGroup) child, listener);
            }
        }
    }

    /**
     * Add a view contained on-board provided by your application that should get touch input events.
     * <p/>
     *
     * @param view that should be registered for the topmost touch consumer
     */
    public synchronized void addCaptureView(final View view) {
        // Null or already registered views are rejected, so each view appears at most once.
        if (view != null && !captureViews.contains(view)) {
            // Appended at the end. TouchDispatchTask searches from the end, so this view is tried
            // first.
            captureViews.add(view);
            Log.i("MySpin:ViewManager", "addCaptureView > views.size = [" + captureViews.size() + "]");

            if (view instanceof ViewGroup) {
                applyHierarchyListener((ViewGroup) view, hierarchyListener);
            }
        } else {
            Log.w("MySpin:ViewManager", "Not going to capture view: " + view);
            return;
        }
    }

    /**
     * Add a view contained on-board provided by your application that should get touch input events.
     * <p/>
     *
     * These views will be registered as the lowest view in the z-order of the touch
     * consumers.
     *
     * @param view that should be registered as the lowest touch consumer
     */
    public synchronized void addTopCaptureView(final View view) {
        if (view != null && !captureViews.contains(view)) {
            // Inserted at index 0, so this view is tried last when touches are dispatched.
            captureViews.add(0, view);
            Log.i("MySpin:ViewManager", "addCaptureView > views.size = [" + captureViews.size() + "]");

            if (view instanceof ViewGroup) {
                applyHierarchyListener((ViewGroup) view, hierarchyListener);
            }
        } else {
            Log.w("MySpin:ViewManager", "Not going to capture view: " + view);
            return;
        }
    }

    /**
     * Remove a view from the on-board touch consumer list.
     * <p/>
     *
     * @param view that should be removed from the on-board capture list
     */
    public synchronized void removeCaptureView(final View view) {
        if (view == null) {
            Log.w("MySpin:ViewManager", "View parameter is null and will not be removed!");
            return;
        }
        // A view that was never registered still has its subtree's hierarchy listeners cleared.
        captureViews.remove(view);

        if (view instanceof ViewGroup) {
            applyHierarchyListener((ViewGroup) view, null);
        }
        Log.i("MySpin:ViewManager", "removeCaptureView > views.size = [" + captureViews.size() + "]");
    }
}
