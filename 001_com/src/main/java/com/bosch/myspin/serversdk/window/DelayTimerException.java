/*
 * Checked exception type, created with or without a detail message.
 */
package com.bosch.myspin.serversdk.window;

public final class DelayTimerException extends Exception {

	public DelayTimerException() {
		
	}
	
	public DelayTimerException(final String message) {
		super(message);
	}
}
