package com.bosch.myspin.serversdk.window;

/**
 * Timer listener interface.
 */
public interface DelayTimerListener {
}
