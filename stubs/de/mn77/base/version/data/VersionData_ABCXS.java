// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err_Runtime;

import java.io.File;
import java.net.URISyntaxException;

public class VersionData_ABCXS {

	private final int a, b, c;


	public VersionData_ABCXS(final int a, final int b, final int c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public String toStringShort() { return this.a + "." + this.b + "." + this.c; }

	public String toStringFull() { return this.toStringShort() + " " + this.getDateTime().getDate(); }

	/** The build time: when the jar or class folder holding this class was last written. */
	public MDateTime getDateTime() {
		try { return new MDateTime(new File(VersionData_ABCXS.class.getProtectionDomain().getCodeSource().getLocation().toURI()).lastModified()); }
		catch(final URISyntaxException e) { throw new Err_Runtime("Build location unknown", e); }
	}
}
