package com.bosch.myspin.serversdk.service.client;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * Touch event state.
 */
final class TouchState {

    /**
     * Max touch point count.
     */
    static final int MAX_TOUCHES = 10;

    /**
     * Current total touches.
     */
    int touchCount = 0;

    /**
     * Time of the first DOWN event.
     */
    long downTime = 0;

    /**
     * Time of the last event.
     */
    long eventTime = 0;

    /**
     * Used to scale touch coordinates to current display property.
     */
    float scale = 1.0f;

    /**
     * Touch coordinates.
     */
    MotionEvent.PointerCoords[] pointerCoords = null;

    /**
     * Pointer properties.
     */
    MotionEvent.PointerProperties[] pointerProperties = null;

    /**
     * Pointer IDs list.
     */
    ArrayList<Integer> pointerIds = new ArrayList<>();

    /**
     * Global view manager.
     */
    ViewManager viewManager = ViewManager.getInstance();

    /**
     * Standard constructor.
     * @param s touch point scaling coefficient for the incoming screen resolution
     */
    TouchState(float s) {
        scale = s;
        // Fills both arrays, so pointerCoords and pointerProperties are never null after
        // construction.
        reset(); // initialize
    }

    /**
     * Resets the touch state.
     */
    final void reset() {
        // Replaces only the two arrays. touchCount, downTime, eventTime and pointerIds keep their
        // values.
        pointerCoords = new MotionEvent.PointerCoords[MAX_TOUCHES];
        for (int i = 0; i < MAX_TOUCHES; i++) {
            final MotionEvent.PointerCoords pointerCoord = new MotionEvent.PointerCoords();
            // Every synthesized pointer gets pressure and size 0.5.
            pointerCoord.pressure = 0.5f;
            pointerCoord.size = 0.5f;
            pointerCoords[i] = pointerCoord;
        }

        pointerProperties = new MotionEvent.PointerProperties[MAX_TOUCHES];
        for (int i = 0; i < MAX_TOUCHES; i++) {
            final MotionEvent.PointerProperties pointerProperty = new MotionEvent.PointerProperties();
            pointerProperty.toolType = MotionEvent.TOOL_TYPE_FINGER;
            pointerProperty.id = 0;
            pointerProperties[i] = pointerProperty;
        }
    }

    /**
     * @param index element index
     */
    final void removeTouchAt(int index) {

        // Swap-removes the slot: the last active slot is copied into index and the count drops, so
        // slot order is not kept. Example: with count 3, removing 0 copies slot 2 into slot 0 and
        // leaves count 2. A negative index only decrements the count.
        if (index < MAX_TOUCHES && touchCount <= MAX_TOUCHES) {

            // fix touch locations and IDs:

            if (index >= 0 && touchCount > 1) {
                pointerProperties[index].id = pointerProperties[touchCount - 1].id;
                pointerCoords[index].x = pointerCoords[touchCount - 1].x;
                pointerCoords[index].y = pointerCoords[touchCount - 1].y;
            }
            if (touchCount > 0) {
                touchCount--;
            }
        }
    }

    /**
     * @param id to check
     * @return pointer index or INVALID_POINTER_ID
     */
    final int indexOfPointerId(int id) {
        // sanity check:
        if (touchCount > MAX_TOUCHES) {
            // Clamps touchCount as a side effect, then searches the active slots linearly. Returns
            // -1, equal to INVALID_POINTER_ID, when no slot matches.
            touchCount = MAX_TOUCHES;
        }

        for (int i = 0; i < touchCount; i++) {
            if (pointerProperties[i].id == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * No touch - no index available.
     */
    static final int INVALID_POINTER_ID = -1;

}
