// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.convert;

import java.util.Arrays;

public class ConvertArray {

	public static String toString(final String delimiter, final Object[] items) {
		return ConvertSequence.toString(delimiter, Arrays.asList(items));
	}
}
