// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.sys.cmd;

import de.mn77.base.error.Err_Runtime;

import java.io.IOException;

public class SysCmd {

	/** Runs the parts, joined by spaces, with "sh -c"; returns the exit code, or 0 when not waiting. */
	public static int exec(final boolean wait, final boolean io, final String... parts) {
		final String command = String.join(" ", parts);
		final ProcessBuilder pb = new ProcessBuilder("sh", "-c", command);
		if(io) pb.inheritIO();
		try {
			final Process process = pb.start();
			return wait ? process.waitFor() : 0;
		}
		catch(final IOException | InterruptedException e) {
			throw new Err_Runtime("Command failed: " + command, e);
		}
	}
}
