/*
 * Carries the registry, one event key and one listener that EventBus posts together to a looper's
 * Handler.
 */
package com.zentezo.carfm.event;

final class DispatchTask implements Runnable {
    final ListenerRegistry registry;
    final Object event;
    final Object listener;

    DispatchTask(ListenerRegistry r, Object e, Object l) {
      registry = r;
      event = e;
      listener = l;
    }

    @Override
	public final void run() {
        
    }
  }
