// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.sys;

public class MOut {

	private static boolean debug = false;

	public static void print(final Object o) { System.out.println(o); }

	public static void dev(final Object o) {
		if(MOut.debug) MOut.print(o);
	}

	public static void setModeDebug() { MOut.debug = true; }

	public static boolean isDebug() { return MOut.debug; }
}
