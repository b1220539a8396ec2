/*
 * Adapts the AlarmCallback interface to the alarm receiver: schedule and cancel each forward to
 * the matching static AlarmReceiver method with the service's application context.
 */
package com.zentezo.carfm.boot;

import com.zentezo.carfm.common.device.AlarmCallback;

final class CoreAlarmCallback implements AlarmCallback {

    final CoreService service;

    CoreAlarmCallback(CoreService service) {
        this.service = service;
    }

    @Override
    public final void cancel() {
        LZReceivers.AlarmReceiver.cancelAlarm(service.getApplicationContext());
    }

    @Override
    public final void schedule() {
        LZReceivers.AlarmReceiver.scheduleAlarm(service.getApplicationContext());
    }
}
