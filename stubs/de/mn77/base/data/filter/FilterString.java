// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.filter;

public class FilterString {

	public static String removeNull(final String s) { return s.replace("\0", ""); }
}
