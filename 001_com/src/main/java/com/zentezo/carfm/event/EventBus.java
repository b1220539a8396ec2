/*
 * Fans pending listeners out to looper threads. Each EventBus owns an EventBusRegistry whose
 * key-to-looper table and listener set drive dispatch. dispatch posts one DispatchTask per key and
 * listener, reusing a single Handler per Looper within a call.
 */
package com.zentezo.carfm.event;

import android.os.Handler;
import android.os.Looper;

import com.zentezo.carfm.device.Logger;

import java.util.HashMap;
import java.util.Vector;

/**
 * Delivers pending listeners on the looper registered for each key.
 */
public abstract class EventBus {
	private ListenerRegistry registry = null;

    public EventBus() {
    	registry = new EventBusRegistry(this);
    }
    
    /**
     * Adds the "*" listener and, unless dispatchDepth is positive, posts a
     * DispatchTask for every key and listener on that key's looper, then
     * clears the listeners.
     */
    public final void dispatch() {
    	registry.listeners.add("*");
      // While dispatchDepth is positive the listeners, including "*", stay queued for a later
      // dispatch.
      if (registry.dispatchDepth > 0) return;
      Vector eventTypes = registry.snapshotKeys();
      if (eventTypes.size() > 0) {
        // Handlers are cached per Looper only for this call, so two keys on the main looper share
        // one Handler.
        HashMap hashMaps = new HashMap();
        // With two keys and listeners {"*", a}, four tasks are posted.
        for (Object updatedType : eventTypes) {
          Object loop = registry.loopers.get(updatedType);
          for (Object listener : registry.listeners) {
            if (listener != null) {
              if (loop == null) {
                Logger.debug("handle listener fatal unknown bug");
              } else {
                // Values that are not Looper instances are skipped without logging.
                if (loop instanceof Looper) {
                  Looper looper = (Looper)loop;
                  Handler handler = (Handler) hashMaps.get(looper);
                  if (null == handler) {
                    handler = new Handler(looper);
                    hashMaps.put(looper, handler);
                  }

                  handler.post(new DispatchTask(registry, updatedType, listener));

                }
              }
            }
          }
        }
        // Clearing happens only when some key exists; with no keys the listeners stay for the next
        // call.
        registry.listeners.clear();
      }
    }

}
