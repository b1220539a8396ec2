/*
 * Base for work that carries a timeout and a fallback value. Nothing here applies either of them;
 * subclasses supply call().
 */
package com.zentezo.carfm.common.device;

/**
 * Work that has a time limit and a value to fall back on when it runs out.
 */
public abstract class TimedTask {

    protected final long timeout;
    protected final Object defaultValue;

    public TimedTask(long timeout, Object defaultValue) {
        this.timeout = timeout;
        this.defaultValue = defaultValue;
    }

    protected abstract Object call();
}
