/*
 * Logs messages and throwables as errors and passes them, or a bare number, on to b_2.a.
 */
package com.zentezo.carfm.util;

import com.a.a.b_2;
import com.zentezo.carfm.device.Logger;

public final class BugsnagReporter {
    public BugsnagReporter() {

    }

    public static void reportValue(long value) {
        b_2.a(String.valueOf(value), "", "");
    }

    public static void reportMessage(String msg) {
        reportException(msg, new Exception(msg));
    }

    public static void reportException(String msg, Throwable throwable) {
        Logger.error("bugsnag msg=%s throwable=%s", new Object[]{msg, throwable});
        // With no message the throwable goes on as is; otherwise it is wrapped so the message
        // leads and the original stays as the cause.
        if (msg == null || msg.length() <= 0) {
            b_2.a(throwable);
        } else {
            b_2.a(new Exception(msg, throwable), msg);
        }

    }
}
