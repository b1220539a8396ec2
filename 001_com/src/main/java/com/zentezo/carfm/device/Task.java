/*
 * Defines the single callback a DelayedRunner invokes; the boolean it returns decides whether a
 * repeating runner schedules it again.
 */
package com.zentezo.carfm.device;

/**
 * A unit of work run by a DelayedRunner. A repeating runner runs it again after the same delay
 * while it returns true.
 */
public interface Task {
    boolean execute();
}
