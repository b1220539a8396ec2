/*
 * Forwards every message to android.util.Log under one tag at verbose, debug, info, warn or error
 * level. The many error, exception and log variants all end in Log.e, except log(String, ...),
 * which goes to Log.i.
 */
package com.zentezo.carfm.device;

import android.util.Log;

/**
 * The app's log, over android.util.Log. Messages are String.format patterns; the callers use
 * several names for the same levels.
 */
public final class Logger {

    /**
     * Every message shares this tag, so one filter on it catches the whole app's log.
     */
    private static final String TAG = "CarFM";

    private static String format(String fmt, Object... args) {
        // With no args the pattern is logged as is, so a '%' in a plain message is harmless; a
        // null pattern logs the text "null".
        if (fmt == null || args == null || args.length == 0) {
            return String.valueOf(fmt);
        }
        try {
            // A pattern that does not match its args, such as "%d" with a String, throws; the raw
            // pattern is logged instead, so formatting never makes a log call throw.
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }

    public static void verbose(String fmt, Object... args) {
        Log.v(TAG, format(fmt, args));
    }

    public static void debug(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
    }

    public static void info(String fmt, Object... args) {
        Log.i(TAG, format(fmt, args));
    }

    public static void log(String fmt, Object... args) {
        Log.i(TAG, format(fmt, args));
    }

    public static void warn(String fmt, Object... args) {
        Log.w(TAG, format(fmt, args));
    }

    public static void e(String fmt, Object... args) {
        Log.e(TAG, format(fmt, args));
    }

    public static void error(String fmt, Object... args) {
        Log.e(TAG, format(fmt, args));
    }

    public static void error(Throwable t) {
        // The message is the throwable's toString, and Log appends its stack trace.
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(Throwable t, String fmt, Object... args) {
        Log.e(TAG, format(fmt, args), t);
    }

    public static void exception(Throwable t) {
        error(t);
    }

    public static void exception(Throwable t, String fmt, Object... args) {
        error(t, fmt, args);
    }

    public static void exceptionWithMessage(Throwable t, String message) {
        // Passes no args, so the message is logged verbatim even if it contains '%'.
        error(t, message);
    }

    public static void log(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t, String fmt, Object... args) {
        error(t, fmt, args);
    }

    public static void logThrowable(Throwable t, String fmt, Object[] args) {
        // The Object[] passes straight into the varargs of error as the same array.
        error(t, fmt, args);
    }
}
