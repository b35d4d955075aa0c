// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.util;

import de.mn77.base.data.struct.I_List;

public class U_Convert {

	/** Removes the blank lines at both ends. */
	public static void removeEmptyLines(final I_List<String> lines) {
		while(lines.size() > 0 && lines.get(0).trim().isEmpty())
			lines.removeIndex(0);
		while(lines.size() > 0 && lines.get(lines.size() - 1).trim().isEmpty())
			lines.removeIndex(lines.size() - 1);
	}
}
