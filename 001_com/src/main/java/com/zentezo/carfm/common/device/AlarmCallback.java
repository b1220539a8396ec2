/*
 * Arm and disarm pair for an alarm; ErrorReporter holds one such callback.
 */
package com.zentezo.carfm.common.device;

public interface AlarmCallback {
    void cancel();

    void schedule();
}
