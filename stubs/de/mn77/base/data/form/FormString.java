// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.form;

public class FormString {

	/** A quoted SQL string literal, with backslash and quote escaped. */
	public static String quoteForSQL(final String s) { return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'"; }
}
