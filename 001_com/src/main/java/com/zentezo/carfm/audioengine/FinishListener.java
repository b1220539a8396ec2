/*
 * Declares a one-method callback, onFinished, with no arguments.
 */
package com.zentezo.carfm.audioengine;

public interface FinishListener {
    void onFinished();
}
