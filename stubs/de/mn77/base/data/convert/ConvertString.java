// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.convert;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;

import java.util.Arrays;

public class ConvertString {

	public static I_List<String> toLines(final String s) {
		final SimpleList<String> lines = new SimpleList<>();
		lines.addAll(Arrays.asList(s.split("\r?\n", -1)));
		return lines;
	}
}
