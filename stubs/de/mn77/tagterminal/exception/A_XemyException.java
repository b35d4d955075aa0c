// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.exception;

import de.mn77.base.error.Err;

/** The message names the cause too, so that show() tells all in one line. */
public abstract class A_XemyException extends RuntimeException {

	protected A_XemyException(final String message, final Throwable cause) {
		super(cause == null ? message : (message == null ? "" : message + " ") + (cause.getMessage() != null ? cause.getMessage() : cause), cause);
	}

	public void show() { Err.show(this); }
}
