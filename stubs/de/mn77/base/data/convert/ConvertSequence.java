// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.data.convert;

import java.util.Collection;
import java.util.stream.Collectors;

public class ConvertSequence {

	public static String linesToString(final Collection<String> lines, final boolean trimLines, final boolean lastNewline) {
		final String text = lines.stream().map(line -> trimLines ? line.trim() : line).collect(Collectors.joining("\n"));
		return lastNewline ? text + "\n" : text;
	}

	public static String toString(final String delimiter, final Collection<?> items) {
		return items.stream().map(String::valueOf).collect(Collectors.joining(delimiter));
	}
}
