// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.util;

import de.mn77.base.sys.cmd.SysCmd;
import de.mn77.tagterminal.data.I_DataStoreManager;

public class Lib_External {

	public static void editFile(final I_DataStoreManager dsm, final String path, final boolean gui) {
		SysCmd.exec(true, true, dsm.config().getEditor(gui), path);
	}
}
