package com.bosch.myspin.serversdk.window;

import android.content.Context;
import android.util.Log;

import com.bosch.myspin.serversdk.service.client.ClientHost;

/**
 * Singleton that registers itself as listener of delay timers.
 */
public final class EventLogPublisher implements DelayTimerListener {

    private static EventLogPublisher instance = null;

    // identification tag
    private final String actionName = "com.bosch.myspin.debug.log.ACTION_DELAY_TIMER";

    // context of the service client
    private Context context = null;

    // private constructor of the singleton, requires an initialized service client
    private EventLogPublisher() {
        // Throws if ServiceClient is not initialized. The instance then stays null, so a later
        // getInstance tries again.
        ClientHost client = ClientHost.getInstance();
        if (client.initialized) {
            this.context = client.context;
        } else {
            throw new RuntimeException(client.getClass().getSimpleName() + " not initialized yet!");
        }
    }

    public static EventLogPublisher getInstance() {
        if (instance == null) {
            instance = new EventLogPublisher();
        }
        return instance;
    }

    public void addDelayTimer(final DelayTimer timer) {
        if (timer == null) {
            Log.w("MySpin:EventLogPublisher/addDelayTimer", "Timer is null!");
        } else {
            // Overwrites any listener the timer already had.
            timer.listener = this;
        }
    }

}
