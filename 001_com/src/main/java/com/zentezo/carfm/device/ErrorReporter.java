/*
 * One static slot, callback, that any code may read or replace; setCallback and direct assignment
 * have the same effect.
 */
package com.zentezo.carfm.device;

import com.zentezo.carfm.common.device.AlarmCallback;

/**
 * Holds the keep-alive alarm of the core process, set by CoreService.
 */
public final class ErrorReporter {

    public static AlarmCallback callback;

    public static void setCallback(AlarmCallback alarmCallback) {
        callback = alarmCallback;
    }
}
