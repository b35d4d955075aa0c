// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.util;

import de.mn77.base.data.group.Group2;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.I_ItemData;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class U_TaskTool {

	public static String combineTitles(final List<I_ItemData> items) {
		return items.stream().map(I_ItemData::getTitle).collect(Collectors.joining(" + "));
	}

	public static String[] combineTags(final List<I_ItemData> items) {
		return items.stream().map(I_ItemData::getTags).filter(Objects::nonNull).flatMap(Arrays::stream).distinct().toArray(String[]::new);
	}

	public static String combineContent(final List<String> contents) {
		return contents.stream().map(String::strip).collect(Collectors.joining("\n\n"));
	}

	/** Writes the text to DIR/TITLE.txt, with "/" in the title as "_". */
	public static void exportToTxtFile(final MDir dir, final I_ItemData item, final String text) {
		U_TextFile.set(new File(dir, item.getTitle().replace('/', '_') + ".txt"), text);
	}

	/** Lets the user edit the title in the editor. */
	public static Group2<EDIT_RESULT, I_ItemData> rename(final I_ItemData item, final boolean gui, final String prefix, final I_DataStoreManager dsm) {
		final File tmp = U_TaskTool.tempFile(prefix, item.getTitle() + "\n");
		final String title;
		try {
			Lib_External.editFile(dsm, tmp.getAbsolutePath(), gui);
			title = U_TextFile.read(tmp).trim();
		}
		finally {
			tmp.delete();
		}
		if(title.isEmpty() || title.equals(item.getTitle())) return new Group2<>(EDIT_RESULT.SAME, item);
		item.setTitle(title);
		return new Group2<>(EDIT_RESULT.CHANGED, item);
	}

	static File tempFile(final String prefix, final String text) {
		try {
			final File tmp = File.createTempFile(prefix, ".txt");
			U_TextFile.set(tmp, text);
			return tmp;
		}
		catch(final IOException e) { throw new Err_FileSys("No temporary file", e); }
	}
}
