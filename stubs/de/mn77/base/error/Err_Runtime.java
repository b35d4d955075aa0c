// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.error;

public class Err_Runtime extends RuntimeException {

	public Err_Runtime(final String message) { super(message); }

	public Err_Runtime(final String message, final Throwable cause) { super(message, cause); }
}
