/*
 * Builds the read-only display text for a LinkItem. The output holds the title framed by "===", a
 * comma-separated tag line when tags exist, a rule of 40 dashes, and the body followed by a blank
 * line.
 */
package de.mn77.ttlinks.convert;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.util.U_String;
import de.mn77.base.error.Err;
import de.mn77.ttlinks.data.container.LinkItem;

public class ConvertObjToShow {

	public static String convert(final LinkItem task) {
		Err.ifNull(task);

		final StringBuilder sb = new StringBuilder();

		sb.append("=== ");
		sb.append(task.getTitle());
		sb.append(" ===");
		sb.append("\n");

		// A null or empty tag array leaves out the tag line entirely.
		if(task.getTags() != null && task.getTags().length > 0) {
			sb.append("Tags: " + ConvertArray.toString(", ", task.getTags()));
			sb.append("\n");
		}

		sb.append(U_String.sequence('-', 40));

		sb.append("\n");
		sb.append(task.text);
		sb.append("\n");
		sb.append("\n");

		return sb.toString();
	}

}
