// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.version.data;

import de.mn77.base.sys.MOut;

public class Version {

	public static void init(final VersionData_ABCXS data, final boolean debug) {
		if(debug) MOut.setModeDebug();
	}
}
