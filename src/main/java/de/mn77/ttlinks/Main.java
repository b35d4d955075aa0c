/*
 * Starts the program by initialising the version data, parsing the command line and choosing a
 * runner. Switches are handled first: debug mode, help (which runs the manual command) and
 * version. Properties come next, and only --config is accepted. If positional arguments remain,
 * they run once through Main_Cmd; otherwise the interactive shell in Main_CLI starts. The
 * program's own exceptions display themselves, and any other throwable is wrapped in a
 * CrashException and shown.
 */
package de.mn77.ttlinks;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.ArgumentParser;
import de.mn77.base.sys.MOut;
import de.mn77.base.version.data.Version;
import de.mn77.base.version.data.VersionData_ABCXS;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;

import java.io.IOException;
import java.util.Map;

public class Main {

	/////////////////////////////////////////////
	///  DATA
	/////////////////////////////////////////////

	public static final boolean           DEBUG           = false;
	public static final String            NAME            = "Xemy-Links";
	public static final String            PREFIX          = "xlink_";
	public static final String            DB_IDENT        = "xemy-links";
	public static final String[]          DB_IDENT_OLD    = new String[]{ "linkit", "ttlinks" };
	public static final String            USER_CONFIG_DIR = "links";
	public static final VersionData_ABCXS VERSION         = new VersionData_ABCXS(0, 19, 0);
	public static final int               LIST_DEFAULT_LENGTH = 10;
	public static final Integer           TIMEOUT_MSEC        = 5000;


	/////////////////////////////////////////////
	///  MAIN
	/////////////////////////////////////////////

	public static void main(final String[] args) {

		try {
			Version.init(Main.VERSION, DEBUG);
			final ArgumentParser ap = new ArgumentParser(true, true, true);
			ap.parse(args);
			final Main main = new Main();
			main.start(ap);
		}
		catch(final A_XemyException e) { e.show(); }
		catch(final Throwable t) { new CrashException("Internal Xemy error!", t).show(); }
	}


	public static String versionString() { return Main.NAME + " " + Main.VERSION.toStringFull(); }


	/////////////////////////////////////////////

	public void start(final ArgumentParser arguments) throws Err_FileSys, IOException {

		// The config name stays "default" unless a --config property replaces it in the second
		// loop.
		String config = "default";

		for(final String sw : arguments.getSwitches())
			switch(sw) {
				case "d":
				case "debug":
					MOut.setModeDebug();
					break;
				// Switches are processed before properties, so help always runs with the "default"
				// config even when --config was also given; returning here also skips any
				// positional arguments.
				case "help":
					final Main_Cmd cmd = new Main_Cmd();
					cmd.start(config, new String[]{ "manual" });

					return;
				case "version":
					MOut.print(Main.versionString());
					return;
				// Any switch not listed above is reported through Err.invalid.
				default:
					Err.invalid("Unknown switch: -" + sw);
			}

		for(final Map.Entry<String, String> e : arguments.getPropertys().entrySet())
			switch(e.getKey()) {
				case "config":
					config = e.getValue();
					break;
				// Every property other than config is reported through Err.invalid.
				default:
					Err.invalid("Unknown property: --" + e.getKey());
			}

		// With no positional arguments the interactive shell starts; otherwise all of them are
		// passed together as one command.
		if(arguments.getOthers().length == 0) {
			final Main_CLI cli = new Main_CLI();
			cli.start(config);
		}
		else {
			final Main_Cmd cmd = new Main_Cmd();
			cmd.start(config, arguments.getOthers());
		}
	}
}
