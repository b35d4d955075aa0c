// Replacement for the missing de.mn77.lib.terminal library: only what Xemy-Links calls.
package de.mn77.lib.terminal;

import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.cmd.SysCmd;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Raw mode is possible only when stdin is a terminal; then readLine echoes and edits the line itself. */
public class MTerminal {

	private final Reader in      = new InputStreamReader(System.in, StandardCharsets.UTF_8);
	private boolean      rawMode = false;


	public void print(final Object... parts) {
		for(final Object part : parts)
			System.out.print(part);
		System.out.flush();
	}

	public boolean isInRawMode() { return this.rawMode; }

	public void setRawMode(final boolean on) {
		if(on == this.rawMode || System.console() == null) return;
		SysCmd.exec(true, false, on ? "stty raw -echo < /dev/tty" : "stty -raw echo < /dev/tty");
		this.rawMode = on;
	}

	/** The next line, or null at the end of input (Ctrl-D or Ctrl-C in raw mode). */
	public String readLine() {
		final StringBuilder sb = new StringBuilder();
		try {
			for(int c = this.in.read(); c != -1; c = this.in.read())
				if(!this.rawMode) {
					if(c == '\n') return sb.toString();
					if(c != '\r') sb.append((char)c);
				}
				else if(c == '\r' || c == '\n') {
					this.print("\r\n");
					return sb.toString();
				}
				else if(c == 3 || c == 4) {
					this.print("\r\n");
					return null;
				}
				else if(c == 8 || c == 127) {
					if(sb.length() > 0) {
						sb.setLength(sb.length() - 1);
						this.print("\b \b");
					}
				}
				else if(c >= ' ') {
					sb.append((char)c);
					this.print((char)c);
				}
		}
		catch(final IOException e) { throw new Err_Runtime("Input not readable", e); }
		return sb.length() > 0 ? sb.toString() : null;
	}
}
