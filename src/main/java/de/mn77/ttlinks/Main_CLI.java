/*
 * Provides the interactive terminal front end by filling in the hooks that the generic A_TT_CLI
 * loop calls: the data store to connect to, the title, the prompt prefix and suffix, the exit
 * text, the debug flag and the headline drawn at start. Its own main starts the shell with the
 * "default" config, the same path Main takes when no command is given. Store access goes through a
 * DataStoreManager built from the config name passed to start.
 */
package de.mn77.ttlinks;

import de.mn77.base.version.data.Version;
import de.mn77.lib.terminal.CSI_COLOR_BG;
import de.mn77.lib.terminal.CSI_COLOR_FG;
import de.mn77.lib.terminal.MTerminal;
import de.mn77.tagterminal.A_TT_CLI;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.ttlinks.data.DataStoreManager;

public class Main_CLI extends A_TT_CLI {

	/////////////////////////////////////////////
	///  DATA
	/////////////////////////////////////////////

	private static final String PROMPT_START = "Links";
	private static final String PROMPT_MARK  = "› ";
	private static final String EXIT_MESSAGE = "Have a wonderful day!";


	/////////////////////////////////////////////
	///  MAIN
	/////////////////////////////////////////////

	public static void main(final String[] args) {

		try {
			Version.init(Main.VERSION, Main.DEBUG);
			final Main_CLI mc = new Main_CLI();
			mc.start("default");
		}
		catch(final A_XemyException e) { e.show(); }
		catch(final Throwable t) { new CrashException("Internal Xemy error!", t).show(); }
	}


	/////////////////////////////////////////////
	///  IMPLEMENTED
	/////////////////////////////////////////////

	@Override
	protected I_DataStoreManager pConnect(final String configName) {
		// Each call builds a new DataStoreManager for the given config name.
		return new DataStoreManager(configName);
	}

	@Override
	protected String pExitMessage() {
		return Main_CLI.EXIT_MESSAGE;
	}

	@Override
	protected String pGetTitle() {
		return Main.NAME;
	}

	@Override
	protected void pHeadline(final MTerminal terminal, final String title) {
		// The short version string and the date of the version are shown side by side, separated
		// by the delimiter below.
		final String version_cli  = Main.VERSION.toStringShort();
		final String version_date = Main.VERSION.getDateTime().getDate().toString();
		final String delimiter    = "  /  ";

		// In raw mode the parts are coloured with CSI codes and the line ends in an explicit
		// "\r\n", because a raw-mode terminal does not add the carriage return itself; otherwise
		// plain text with "\n\n" is printed.
		if(terminal.isInRawMode()) {
			// The background is reset right after the title, so only the title sits on blue.
			terminal.print(CSI_COLOR_BG.BLUE, CSI_COLOR_FG.WHITE, title, CSI_COLOR_BG.DEFAULT);
			terminal.print("  ", CSI_COLOR_FG.GREEN, version_cli);
			terminal.print(CSI_COLOR_FG.DARKGRAY, delimiter);
			terminal.print(CSI_COLOR_FG.LIGHTMAGENTA, version_date);
			// Resets the foreground colour so that later output does not stay magenta.
			terminal.print(CSI_COLOR_FG.DEFAULT);
			terminal.print("\r\n\n");
		}
		else {
			terminal.print(title);
			terminal.print("  ");
			terminal.print(version_cli);
			terminal.print(delimiter);
			terminal.print(version_date);
			terminal.print("\n\n");
		}
	}

	@Override
	protected boolean pIsDebug() {
		return Main.DEBUG;
	}

	@Override
	protected String pPromptPrefix() {
		return Main_CLI.PROMPT_START;
	}

	@Override
	protected String pPromptSuffix() {
		return Main_CLI.PROMPT_MARK;
	}

	@Override
	protected String pStartCmd() {
		// Returns null, so no start command is supplied.
		return null;
	}
}
