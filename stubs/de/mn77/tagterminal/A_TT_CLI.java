// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.lib.terminal.MTerminal;
import de.mn77.tagterminal.control.TaskControl;
import de.mn77.tagterminal.data.I_DataStoreManager;

/** The prompt: one command a line, through one TaskControl, until "exit", "quit" or the end of input. */
public abstract class A_TT_CLI {

	public void start(final String configName) {
		final MTerminal terminal = new MTerminal();
		final I_DataStoreManager dsm = this.pConnect(configName);
		final TaskControl control = new TaskControl();
		if(this.pIsDebug()) MOut.setModeDebug();
		terminal.setRawMode(true);
		this.pHeadline(terminal, this.pGetTitle());
		if(this.pStartCmd() != null) this.iExec(terminal, dsm, control, this.pStartCmd());

		for(String line = this.iPrompt(terminal); line != null && !line.equals("exit") && !line.equals("quit"); line = this.iPrompt(terminal))
			this.iExec(terminal, dsm, control, line);
		terminal.setRawMode(false);
		MOut.print(this.pExitMessage());
	}

	private String iPrompt(final MTerminal terminal) {
		terminal.print(this.pPromptPrefix() + this.pPromptSuffix());
		final String line = terminal.readLine();
		return line == null ? null : line.trim();
	}

	/** Raw mode is off while the command runs, so that an editor finds the terminal as usual. */
	private void iExec(final MTerminal terminal, final I_DataStoreManager dsm, final TaskControl control, final String line) {
		terminal.setRawMode(false);
		try {
			if(!line.isEmpty()) control.exec(dsm, line.split("\\s+"));
		}
		catch(final RuntimeException e) {
			Err.show(e);
		}
		terminal.setRawMode(true);
	}

	protected abstract I_DataStoreManager pConnect(String configName);

	protected abstract String pExitMessage();

	protected abstract String pGetTitle();

	protected abstract void pHeadline(MTerminal terminal, String title);

	protected abstract boolean pIsDebug();

	protected abstract String pPromptPrefix();

	protected abstract String pPromptSuffix();

	/** A command to run at the start, or null. */
	protected abstract String pStartCmd();
}
