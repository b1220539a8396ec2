/*
 * Keeps a process-wide set of keys so that the first query for a key answers true and every later
 * one false.
 */
package com.zentezo.carfm.device;

import java.util.HashSet;
import java.util.Set;

/**
 * Says once per process that a page keyed by name is to be shown; every later call for the same
 * key says no.
 */
public final class WelcomeGate {

    private static final Set<String> shown = new HashSet<String>();

    public static synchronized boolean shouldShow(String key) {
        // Set.add returns false for a key already present; synchronized stops two concurrent first
        // calls from both getting true.
        return shown.add(key);
    }
}
