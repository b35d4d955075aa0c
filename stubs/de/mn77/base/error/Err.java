// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.error;

import de.mn77.base.sys.MOut;

public class Err {

	public static void invalid(final String message) { throw new Err_Runtime(message); }

	public static void show(final Throwable t) {
		System.err.println(t.getMessage() != null ? t.getMessage() : t.toString());
		if(MOut.isDebug()) t.printStackTrace();
	}

	public static void exit(final Throwable t) {
		Err.show(t);
		System.exit(1);
	}

	public static void ifNull(final Object o) {
		if(o == null) throw new Err_Runtime("Value is null!");
	}

	public static void ifOutOfBounds(final int min, final int max, final int value) {
		if(value < min || value > max) throw new Err_Runtime("Value out of bounds " + min + ".." + max + ": " + value);
	}
}
