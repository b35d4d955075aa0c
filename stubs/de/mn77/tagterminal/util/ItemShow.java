// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.util;

import de.mn77.base.sys.cmd.SysCmd;
import de.mn77.tagterminal.data.I_TaskTool;

import java.io.File;

public class ItemShow {

	private final I_TaskTool<?> tool;


	public ItemShow(final I_TaskTool<?> tool) { this.tool = tool; }

	/** Prints the text, or opens it with the viewer when one is set. */
	public void show(final String viewer, final String text) {
		if(viewer == null || viewer.isEmpty()) {
			System.out.print(text);
			return;
		}
		final File tmp = U_TaskTool.tempFile(this.tool.getFilePrefix(), text);
		SysCmd.exec(true, true, viewer, tmp.getAbsolutePath());
		tmp.delete();
	}
}
