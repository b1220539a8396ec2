package com.bosch.myspin.serversdk.service.client;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;

/**
 * Task that injects touches into the activities' view hierarchy.
 */
final class TouchDispatchTask implements Runnable {

    /** Callback reference. */
    final ServiceCallback owner;

    /** Touch type array. */
    final int[] touchTypes;

    /** X coordinates array. */
    final int[] xs;

    /** Y coordinates array. */
    final int[] ys;

    /** Pointer IDs array. */
    final int[] pointerIds;

    /** Total touches. */
    final int touchCount;

    /**
     * Standard constructor.
     * @param serviceCallback callback reference
     * @param touchType array
     * @param x coordinates
     * @param y coordinates
     * @param pointerId array
     * @param totalTouches count
     */
    TouchDispatchTask(ServiceCallback serviceCallback, final int[] touchType, final int[] x,
            final int[] y, final int[] pointerId, final int totalTouches) {
        owner = serviceCallback;
        touchTypes = touchType;
        xs = x;
        ys = y;
        pointerIds = pointerId;
        touchCount = totalTouches;
    }

    /**
     * Index i of touchType, x, y and id describes one touch. Types are 0 down, 1 up, 2 move and 3
     * cancel. Only the first numberOfTouches entries are used.
     */
    @Override
    public void run() {
        final TouchState touchState = owner.host.touchState;
        final int touchType[] = touchTypes;
        final int x[] = xs;
        final int y[] = ys;
        final int id[] = pointerIds;
        final int numberOfTouches = touchCount;

        // With no capture views, the touches are dropped and the touch state is left unchanged.
        if (touchState.viewManager.captureViews.size() == 0) {
            return;
        }

        if (touchType == null || x == null || y == null || id == null) {
            Log.w("MySpin:TouchHandler", "Parameters must not be null!");
            return;
        } else if (touchType.length < numberOfTouches || x.length < numberOfTouches
                || y.length < numberOfTouches || id.length < numberOfTouches) {
            Log.w("MySpin:TouchHandler", "Parameters must not be emtpy!");
            return;
        } else if (numberOfTouches > TouchState.MAX_TOUCHES) {
            Log.w("MySpin:TouchHandler", "Number of touches exceeded!");
            return;
        }

        View currentView = null;
        View topMostView = null;
        int topmostViewIndex;

        // find the topmost visible capture view, -1 if there is none
        if (touchState.viewManager != null && touchState.viewManager.captureViews != null
                && touchState.viewManager.captureViews.size() > 0) {
            // The search runs from the end, so the most recently appended visible view is tried
            // first. If no view is visible, the loop ends at -1.
            for (topmostViewIndex = touchState.viewManager.captureViews.size() - 1; topmostViewIndex >= 0;
                    topmostViewIndex--) {
                if (touchState.viewManager.captureViews.get(topmostViewIndex).getVisibility() == View.VISIBLE) {
                    break;
                }
            }
        } else {
            topmostViewIndex = -1;
        }

        if (topmostViewIndex >= 0) {
            topMostView = touchState.viewManager.captureViews.get(topmostViewIndex);
        }

        // no views to dispatch touches to
        if (topMostView == null) {
            Log.w("MySpin:TouchHandler", "TopMostView is null!");
            return;
        }

        // Maps touch i to its position in touchState.pointerIds, which serves as the local pointer
        // id stored in pointerProperties.
        final int currentPointerId[] = new int[TouchState.MAX_TOUCHES];
        currentView = topMostView;

        // touches reconstruction:
        for (int i = 0; i < numberOfTouches; i++) {

            currentPointerId[i] = touchState.pointerIds.indexOf(Integer.valueOf(id[i]));

            // An unknown id defaults to max(list size, i), which no active touch holds. Only a down
            // registers it, in the first entry a lifted touch left free (null) or at the list end.
            if (currentPointerId[i] == -1) {
                currentPointerId[i] = Math.max(touchState.pointerIds.size(), i);

                // new touch
                if (touchType[i] == 0) {
                    if (!touchState.pointerIds.contains(null)) {
                        touchState.pointerIds.add(null);
                    }
                    touchState.pointerIds.set(touchState.pointerIds.indexOf(null), id[i]);
                    currentPointerId[i] = touchState.pointerIds.indexOf(Integer.valueOf(id[i]));
                }
            }
        }

        // sanity check: touch count must not exceed MAX_TOUCHES
        if (touchState.touchCount > TouchState.MAX_TOUCHES) {
            touchState.touchCount = TouchState.MAX_TOUCHES;
        }
        final int touchEventsCount = numberOfTouches > TouchState.MAX_TOUCHES ? TouchState.MAX_TOUCHES : numberOfTouches;

        // reconstruct touches and clean them first
        for (int i = touchState.touchCount - 1; i >= 0; i--) {
            int aID = touchState.pointerProperties[i].id;

            boolean found = false;
            for (int j = 0; j < touchEventsCount; j++) {
                if (aID == currentPointerId[j]) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                touchState.removeTouchAt(i);
            }
        }

        // check if the first touch point is below the view's bottom border
        if (numberOfTouches == 1
                && y[0] * touchState.scale > currentView.getHeight() * 1.25f) {

            touchState.pointerCoords[0].y = 0.0f;
            touchState.pointerCoords[0].x = x[0] * touchState.scale;

            // release the touch immediately:
            final MotionEvent releaseEvent = MotionEvent.obtain(touchState.downTime,
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, touchState.pointerProperties,
                    touchState.pointerCoords, 0, 0, 1.0f, 1.0f, 0, 0, 0, 0);
            currentView.dispatchTouchEvent(releaseEvent);

            releaseEvent.recycle();
        }

        // Advances by 10 ms per batch so successive events carry increasing times. The first down
        // resets it to downTime.
        touchState.eventTime += 10;

        // Set the motion event action for each touch
        for (int i = 0; i < numberOfTouches; i++) {

            int type = -1;

            switch (touchType[i]) {

            case 0:

                // Make sure this is a new touch
                if (touchState.touchCount < TouchState.MAX_TOUCHES
                        && touchState.indexOfPointerId(currentPointerId[i]) < 0) {

                    touchState.pointerProperties[touchState.touchCount].id = currentPointerId[i];
                    touchState.touchCount++;
                }

                if (touchState.touchCount == 1) {
                    // First pressed finger triggers ACTION_DOWN
                    type = MotionEvent.ACTION_DOWN;
                    touchState.downTime = SystemClock.uptimeMillis();
                    touchState.eventTime = touchState.downTime;
                } else {
                    // Further pressed finger triggers ACTION_POINTER_DOWN
                    type = MotionEvent.ACTION_POINTER_DOWN | (Math.max(touchState.indexOfPointerId(currentPointerId[i]), 1)
                            << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                }

                break;

            case 1:
                // A single active touch sends ACTION_UP, further ones ACTION_POINTER_UP
                if (touchState.touchCount <= 1) {
                    type = MotionEvent.ACTION_UP;

                } else {

                    int liftedTouchIndex = touchState.indexOfPointerId(currentPointerId[i]);
                    if (liftedTouchIndex >= 0 && liftedTouchIndex < TouchState.MAX_TOUCHES) {

                        type = MotionEvent.ACTION_POINTER_UP | (liftedTouchIndex
                                << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                    }

                }
                break;

            case 2:
                type = MotionEvent.ACTION_MOVE;

                break;

            case 3:
                if (touchState.touchCount <= 1) {
                    type = MotionEvent.ACTION_CANCEL;

                } else {

                    if (currentPointerId[i] >= 0 && currentPointerId[i] < TouchState.MAX_TOUCHES) {

                        type = MotionEvent.ACTION_CANCEL | (Math.max(currentPointerId[i], 1)
                                << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                    }

                }
                break;

            default:
                Log.w("MySpin:TouchHandler", "Unknow touch type: " + touchType[i]);
                type = -1;
                break;
            }

            // Touches without an active slot update no coordinates.
            final int pointerIndex = touchState.indexOfPointerId(currentPointerId[i]);
            MotionEvent.PointerCoords aCoord = null;
            if (pointerIndex >= 0 && pointerIndex < TouchState.MAX_TOUCHES) {
                aCoord = touchState.pointerCoords[pointerIndex];
            }

            if (aCoord != null) {
                aCoord.x = x[i] * touchState.scale;
                aCoord.y = y[i] * touchState.scale;
            }

            if (type >= 0 && touchState.touchCount > 0) {

                if (touchState.touchCount > TouchState.MAX_TOUCHES) {
                    touchState.touchCount = TouchState.MAX_TOUCHES;
                }

                // The event carries all active slots from 0 to touchCount-1, not only touch i.
                final MotionEvent event = MotionEvent.obtain(touchState.downTime, touchState.eventTime, type,
                        touchState.touchCount, touchState.pointerProperties, touchState.pointerCoords, 0, 0,
                        1f, 1f, 0, 0, 0, 0);

                // dispatching may fail on inconsistent pointer data
                try {
                    // Send Touch Event to the capture views from the top down until one consumes it:
                    if (!"myspin:dialog".equals(currentView.getTag())) {
                        while (!currentView.dispatchTouchEvent(event) && topmostViewIndex > 0) {
                            topmostViewIndex--;
                            currentView = touchState.viewManager.captureViews.get(topmostViewIndex);
                        }
                    } else {
                        currentView.dispatchTouchEvent(event);
                        topmostViewIndex--;
                        currentView = touchState.viewManager.captureViews.get(topmostViewIndex);
                    }
                } catch (IllegalArgumentException exception) {
                    Log.d("MySpin:TouchHandler", "pointer index out ouf range");
                } catch (IndexOutOfBoundsException exception) {
                    Log.d("MySpin:TouchHandler", "pointer index out ouf bounds");
                }

                event.recycle();
            }

            // After up or cancel, the id's entry in pointerIds is freed, so the other touches keep
            // their local ids, and the slot of the lifted touch is removed.
            if (touchType[i] == 1 || touchType[i] == 3) {
                // remove the current pointer from the cached list:
                Collections.replaceAll(touchState.pointerIds, Integer.valueOf(id[i]), null);

                // find the pointer of the lifted touch and remove it:
                int maxPointerId = touchState.indexOfPointerId(currentPointerId[i]);
                if (maxPointerId > TouchState.INVALID_POINTER_ID) {
                    touchState.removeTouchAt(maxPointerId);
                }
            }
        }

        // The slot arrays are rebuilt only when every touch in the batch is an up or a cancel.
        boolean allowExitCleanup = true;
        for (int i = 0; i < numberOfTouches; i++) {

            // did all touches go up?
            if (!(touchType[i] == 1 || touchType[i] == 3)) {
                allowExitCleanup = false;
                break;
            }
        }

        if (allowExitCleanup) {
            touchState.reset();
        }

    }
}
