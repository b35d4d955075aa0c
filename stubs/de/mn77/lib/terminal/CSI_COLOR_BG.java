// Replacement for the missing de.mn77.lib.terminal library: only what Xemy-Links calls.
package de.mn77.lib.terminal;

public enum CSI_COLOR_BG {

	BLUE(44), DEFAULT(49);

	private final int code;


	CSI_COLOR_BG(final int code) { this.code = code; }

	@Override
	public String toString() { return "\033[" + this.code + "m"; }
}
