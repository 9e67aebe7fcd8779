/*
 * Checked wrapper with a message and an optional cause; the serialVersionUID is there because
 * Throwable is Serializable.
 */
package com.dalsato.helpmeoutlite.exceptions;

/**
 * Thrown when the screen receiver cannot be registered or unregistered.
 */
public class MonitorException extends Exception {

	private static final long serialVersionUID = 1L;

	public MonitorException(String message, Throwable cause) {
		super(message, cause);
	}
}
