/*
 * Implements the item operations that the generic task layer calls for link items, all built on
 * the text converters. Items are rendered to "= title" text for editing, diffing, combining and
 * export, and edited or imported text is parsed back with ConvertEditToObj. Editing and creation
 * write the text to a temp file and open it in an external editor through Lib_External, passing
 * the manager. They then read the file back, and a finally block deletes it. The program's own
 * exceptions pass through, while other failures are wrapped in CrashException or UserException.
 */
package de.mn77.ttlinks.data;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.filter.FilterString;
import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.cmd.SysCmd;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.MFile;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.task.A_Task;
import de.mn77.tagterminal.util.ItemShow;
import de.mn77.tagterminal.util.Lib_External;
import de.mn77.tagterminal.util.U_TaskTool;
import de.mn77.ttlinks.Main;
import de.mn77.ttlinks.convert.ConvertEditToObj;
import de.mn77.ttlinks.convert.ConvertObjToEdit;
import de.mn77.ttlinks.convert.ConvertObjToShow;
import de.mn77.ttlinks.data.container.LinkItem;

import java.io.File;
import java.util.List;

public class LinkItTaskTool implements I_TaskTool<LinkItem> {

	/////////////////////////////////////////////
	///  DATA
	/////////////////////////////////////////////

	private static final String CMD_RAW = "diff -d";
	private static final String CMD_GUI = "kdiff3";

	private final DataStoreManager dsm;


	/////////////////////////////////////////////
	///  CONSTRUCTOR
	/////////////////////////////////////////////

	public LinkItTaskTool(final DataStoreManager dsm) {
		this.dsm = dsm;
	}


	/////////////////////////////////////////////
	///  IMPLEMENTED
	/////////////////////////////////////////////

	@Override
	public LinkItem clone(final LinkItem s) {
		// The copy has no ID, fresh creation and change times, zero hits and no trash flag; only
		// the title, text and tags carry over.
		final MDateTime now = new MDateTime();
		return new LinkItem(null, s.getTitle(), s.text, now, now, 0, false, s.getTags());
	}

	@Override
	public LinkItem combine(final List<I_ItemData> items) {
		final MDateTime    now      = new MDateTime();
		final String       title    = U_TaskTool.combineTitles(items);
		final String[]     tags     = U_TaskTool.combineTags(items);
		final SimpleList<String> content = new SimpleList<>(items.size());

		// Each item is rendered in its edit form, so combineContent merges full "= title" blocks
		// rather than bare bodies; the cast requires every item to be a LinkItem.
		for(final I_ItemData item : items)
			content.add(ConvertObjToEdit.convert((LinkItem)item));

		final String wikiNew = U_TaskTool.combineContent(content);
		// The combined item starts like a new one: no ID, current times and zero hits.
		return new LinkItem(null, title, wikiNew, now, now, 0, false, tags);
	}

	@Override
	public String convertForEdit(final LinkItem item) {
		return ConvertObjToEdit.convert(item);
	}


	@Override
	public void diff(final LinkItem page1, final LinkItem page2, final boolean gui) {
		final String output1 = ConvertObjToEdit.convert(page1);
		final String output2 = ConvertObjToEdit.convert(page2);
		try {
			// Both versions are written to temp files named with the program prefix, so that the
			// external diff tool can compare two real files.
			final File f1 = File.createTempFile(Main.PREFIX, ".txt");
			U_TextFile.set(f1, output1);
			final File f2 = File.createTempFile(Main.PREFIX, ".txt");
			U_TextFile.set(f2, output2);
			if(gui)
				SysCmd.exec(true, true, LinkItTaskTool.CMD_GUI, f1.getAbsolutePath(), f2.getAbsolutePath(), " >/dev/null 2>/dev/null");
			else
				SysCmd.exec(true, true, LinkItTaskTool.CMD_RAW, f1.getAbsolutePath(), f2.getAbsolutePath());
			// The files are deleted only after the diff command returns; an exception jumps
			// straight to Err.exit and leaves them on disk.
			f1.delete();
			f2.delete();
		}
		catch(final Exception e) { Err.exit(e); }
	}


	@Override
	@SuppressWarnings("all")
	public Group2<EDIT_RESULT, LinkItem> edit(final LinkItem s, final boolean gui) {
		// A trailing newline is appended, and the unchanged check below compares against this
		// exact string, so an editor session that leaves the file untouched yields SAME.
		final String wiki = ConvertObjToEdit.convert(s) + "\n";

		try {
			final File tmp = File.createTempFile(Main.PREFIX, ".wiki");
			final String result;
			try {
				U_TextFile.set(tmp, wiki);
				Lib_External.editFile(this.dsm, tmp.getAbsolutePath(), gui);

				result = U_TextFile.read(tmp);
			}
			finally {
				// The temp file is deleted even when writing, editing or reading fails.
				tmp.delete();
			}
			if(wiki.equals(result)) return new Group2<>(EDIT_RESULT.SAME, s);

			// ID, created, changed, hits and trash are copied from the original because the text
			// carries none of them; the old title is the fallback if the heading is removed.
			final LinkItem sEdited = ConvertEditToObj.convert(s.getID(), result, s.getTitle(), s.getCreated(), s.getChanged(), s.getHits(), s.getTrash());

			// Text that is blank after trimming, such as a fully cleared file, counts as DELETED;
			// any other change counts as CHANGED.
			final boolean hasContent = result.trim().length() > 0 && sEdited != null;
			final EDIT_RESULT state  = hasContent ? EDIT_RESULT.CHANGED : EDIT_RESULT.DELETED;
			return new Group2<>(state, sEdited != null ? sEdited : s);
		}
		catch(final A_XemyException e) { throw e; }
		catch(final Throwable t) { throw new CrashException(t); }
	}


	@Override
	public void export(final MDir dir, final LinkItem page) {
		// Uses the same text as the edit form plus a trailing newline.
		final String wiki = ConvertObjToEdit.convert(page) + "\n";

		U_TaskTool.exportToTxtFile(dir, page, wiki);
	}


	@Override
	public A_Task getBoard(final IdMap idMap, final String[] args, final boolean or) {
		// No board task is provided for link items, so callers receive null.
		return null;
	}


	@Override
	public String getFilePrefix() {
		return Main.PREFIX;
	}


	@Override
	public Object getVersion() {
		return Main.NAME + " " + Main.VERSION.toStringFull();
	}

	@Override
	public LinkItem importItem(final File file) {
		try {
			String result = U_TextFile.read(file);
			result = FilterString.removeNull(result);

			final MDateTime now           = new MDateTime();
			// The file name without its suffix becomes the title when the text has no "=" heading.
			final String    alternateName = new MFile(file).getNameWithoutSuffix();
			final LinkItem  item          = ConvertEditToObj.convert(null, result, alternateName, now, now, 0, false);
			return new LinkItem(item.getID(), item.getTitle(), item.text, item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(), new String[]{ "todo" });
		}
		catch(final Err_FileSys e) { throw new UserException(e); }
	}


	@SuppressWarnings("all")
	@Override
	public LinkItem newItem(final boolean gui) {

		try {
			final File tmp = File.createTempFile(Main.PREFIX, ".wiki");
			final String result;
			try {
				// The editor opens on the template, which has an empty heading line.
				U_TextFile.set(tmp, ConvertEditToObj.TEMPLATE);
				Lib_External.editFile(this.dsm, tmp.getAbsolutePath(), gui);

				result = U_TextFile.read(tmp);
			}
			finally {
				tmp.delete();
			}
			// A result of at most one visible character after trimming is discarded; the untouched
			// template trims to "=", so it counts as blank.
			if(result.trim().length() <= 1) throw new UserException("Blank page discarded.");

			final MDateTime now = new MDateTime();
			// The current time as a string becomes the title when no heading is written.
			return ConvertEditToObj.convert(null, result, now.toString(), now, now, 0, false);
		}
		catch(final A_XemyException e) { throw e; }
		catch(final Throwable t) { throw new CrashException(t); }
	}


	@Override
	public Group2<EDIT_RESULT, I_ItemData> rename(final LinkItem s, final boolean gui) {
		// Renaming is fully delegated to the shared helper, which receives the program prefix for
		// its temp files.
		return U_TaskTool.rename(s, gui, Main.PREFIX, this.dsm);
	}

	@Override
	public void show(final LinkItem item, final String showViewer) {
		// The display text from ConvertObjToShow is handed to ItemShow, which presents it in the
		// requested viewer.
		final String output = ConvertObjToShow.convert(item);

		final ItemShow sm = new ItemShow(this);
		sm.show(showViewer, output);
	}

	@Override
	public String getText(I_ItemData item) {
		// The cast requires a LinkItem; any other item type throws ClassCastException.
		return ((LinkItem)item).text;
	}
}
