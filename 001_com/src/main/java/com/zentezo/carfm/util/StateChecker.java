/*
 * Converts a nonzero task state into an InterruptedIOException whose message carries the state, so
 * I/O code can abort by throwing.
 */
package com.zentezo.carfm.util;

import java.io.InterruptedIOException;

/**
 * Stops a task whose TaskState is no longer 0 before it writes anything.
 */
public final class StateChecker {

    public static void check(int state) throws InterruptedIOException {
        if (state != 0) {
            throw new InterruptedIOException("task stopped, state = " + state);
        }
    }
}
