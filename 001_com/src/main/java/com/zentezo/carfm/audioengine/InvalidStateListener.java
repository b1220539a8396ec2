/*
 * A single callback with no arguments, so the listener learns only that some call was refused.
 */
package com.zentezo.carfm.audioengine;

/**
 * Told by StateCheckedMediaPlayer when a call is not allowed in the player's current state.
 */
public interface InvalidStateListener {
    void onInvalidState();
}
