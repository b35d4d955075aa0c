/*
 * Runs one command without the interactive shell. A DataStoreManager for the chosen config and the
 * raw arguments are handed to a TaskControl, which executes them. Runtime exceptions raised by the
 * command are shown through Err.show instead of propagating out of start.
 */
package de.mn77.ttlinks;

import de.mn77.base.error.Err;
import de.mn77.base.version.data.Version;
import de.mn77.tagterminal.control.TaskControl;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.ttlinks.data.DataStoreManager;

public class Main_Cmd {

	public static void main(final String[] args) {

		try {
			Version.init(Main.VERSION, Main.DEBUG);
			final Main_Cmd cmd = new Main_Cmd();
			cmd.start("default", args);
		}
		catch(final A_XemyException e) { e.show(); }
		catch(final Throwable t) { new CrashException("Internal Xemy error!", t).show(); }
	}


	////////////////////////////////////////////////////////////////////////

	public void start(final String config, final String[] args) {

		// A new manager is built for each run, keyed by the config name.
		final I_DataStoreManager dsm = new DataStoreManager(config);
		final TaskControl cc = new TaskControl();

		try {
			cc.exec(dsm, args);
		}
		catch(final RuntimeException re) {
			Err.show(re);
		}
	}
}
