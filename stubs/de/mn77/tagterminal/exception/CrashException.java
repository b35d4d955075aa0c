// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.exception;

public class CrashException extends A_XemyException {

	public CrashException(final Throwable cause) { super("Internal error!", cause); }

	public CrashException(final String message, final Throwable cause) { super(message, cause); }
}
