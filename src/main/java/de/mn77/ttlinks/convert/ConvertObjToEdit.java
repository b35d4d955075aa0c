/*
 * Renders a LinkItem into its editable text: a "= title" heading, a blank line, then the body.
 * ConvertEditToObj parses this back, and tags are not written.
 */
package de.mn77.ttlinks.convert;

import de.mn77.base.error.Err;
import de.mn77.ttlinks.data.container.LinkItem;

public class ConvertObjToEdit {


	public static String convert(final LinkItem task) {
		Err.ifNull(task);

		final StringBuilder sb = new StringBuilder();

		sb.append("= ");
		sb.append(task.getTitle());
		sb.append("\n");
		sb.append("\n");
		sb.append(task.text);
		sb.append("\n");

		return sb.toString();
	}
}
