package com.bosch.myspin.serversdk.window;

/**
 * Named delay timer.
 */
public final class DelayTimer {

    final String tag = "MySpin:DelayTimer";

    // event counter
    int count = 0;

    // start time in milliseconds
    long startMillis = 0;

    // name of this timer
    final String name;

    // counter of repeated events
    int repeatCount = 0;

    // flag set while the timer is running
    boolean running = false;

    // listener of this timer, set after adding it
    public DelayTimerListener listener = null;

    // delay in milliseconds
    final int delayMillis = 1000;


    /**
     * Creates a timer instance with the given name.
     * @param name timer name
     */
    public DelayTimer(final String name) {
        // Only the name is set here. The listener stays null until
        // EventLogPublisher.addDelayTimer, and delayMillis is fixed at 1000.
        this.name = name;
    }

}
