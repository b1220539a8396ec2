/*
 * Shared dispatch state: a synchronized key-to-looper table, a copy-on-write listener set that
 * drops duplicates and allows changes during iteration, and a depth counter that defers dispatch.
 */
package com.zentezo.carfm.event;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * register listeners to dispatch events
 */
public abstract class ListenerRegistry {
	final Hashtable loopers = new Hashtable();
    final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    int dispatchDepth = 0;
    
    /**
     * Returns a snapshot of the registered keys.
     */
    final synchronized Vector snapshotKeys() {
      Vector eventTypes = new Vector();
      eventTypes.addAll(loopers.keySet());
      return eventTypes;
    }

}
