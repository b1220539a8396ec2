/*
 * Concrete ListenerRegistry that keeps a reference to the EventBus that created it.
 */
package com.zentezo.carfm.event;

final class EventBusRegistry extends ListenerRegistry {
	final EventBus owner;

	EventBusRegistry(EventBus owner) {
    	super();
    	this.owner = owner;
    }
}
