/*
 * Carries an error either as a message alone or as an exception plus its message; getMessage()
 * returns null when the exception has no message.
 */
package com.galveren.sellelia.event;

public class ErrorEvent {
	private final Exception exception;
	private final String message;

	public ErrorEvent(String message) {
		this.exception = null;
		this.message = message;
	}

	public ErrorEvent(Exception e) {
		this.exception = e;
		this.message = e.getMessage();
	}

	public Exception getException() {
		return exception;
	}

	public String getMessage() {
		return message;
	}
}
