// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.error;

public class Err_FileSys extends Err_Runtime {

	public Err_FileSys(final String message, final Throwable cause) { super(message, cause); }
}
