// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.exception;

public class UserException extends A_XemyException {

	public UserException(final String message) { super(message, null); }

	public UserException(final Throwable cause) { super(null, cause); }
}
