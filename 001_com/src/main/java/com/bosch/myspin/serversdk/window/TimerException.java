/*
 * Checked exception type, created with or without a detail message.
 */
package com.bosch.myspin.serversdk.window;

public final class TimerException extends Exception {

	public TimerException() {
		
	}
	
	public TimerException(final String message) {
		super(message);
	}
}
