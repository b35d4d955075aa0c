/*
 * Parses the editable text form back into a LinkItem and is the inverse of ConvertObjToEdit, whose
 * output starts with a "= title" line and a blank line. After empty lines are dropped, a first
 * line starting with "=" becomes the title. The remaining lines become the body text.
 */
package de.mn77.ttlinks.convert;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.struct.I_List;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.util.U_Convert;
import de.mn77.ttlinks.data.container.LinkItem;

public class ConvertEditToObj {

	/**
	 * Starting content for a new item: a heading marker with an empty title, followed by blank
	 * lines.
	 */
	public static final String TEMPLATE = "= \n\n";


	public static LinkItem convert(final ItemID pid, final String wiki, final String alternateTitle, final I_DateTime created, final I_DateTime changed, final int clicks, final boolean trash) {
		String[] tags  = null;
		String   title = null;
		String   text  = "";

		final I_List<String> lines = ConvertString.toLines(wiki);
		U_Convert.removeEmptyLines(lines);
		if(lines.size() > 0) {
			final String s = lines.get(0);
			if(s.startsWith("=")) {

				// For example, "=  Docs " gives the title "Docs".
				title = s.substring(1).trim();
				lines.removeIndex(0);
			}
		}
		// A missing or empty heading falls back to the caller's title, so an edit that clears the
		// heading keeps the title the caller supplied.
		if(title == null || title.length() == 0)
			title = alternateTitle;

		// Runs again now that the heading line has been removed.
		U_Convert.removeEmptyLines(lines);
		text = ConvertSequence.linesToString(lines, false, false);

		// Tags are never read from the text, so the item is built with null tags; importItem
		// rebuilds the item when it needs a tag.
		return new LinkItem(pid, title, text, created, changed, clicks, trash, tags);
	}

}
