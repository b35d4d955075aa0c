// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.control;

import de.mn77.base.data.group.Group2;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.MDir;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.A_Store;
import de.mn77.tagterminal.store.I_Store_Items;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Runs one command; keeps the reference of the item used last for commands given without one. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class TaskControl {

	private static final String MANUAL = String.join("\n",
		"list [created|changed|size|hits [N]]   all items, or the N highest",
		"search [-or] [-title] WORD...          items with all (-or: any) words",
		"tags [-or] TAG...                      items with all (-or: any) tags",
		"trash                                  items in the trash",
		"stats                                  items, trash and characters per store",
		"show | print | text | info [REF]       an item: display, edit format, text alone, all fields",
		"new [-g]                               a new item, written in the editor",
		"edit | rename [REF] [-g]               change an item, or its title, in the editor",
		"clone [REF]                            a copy of an item",
		"combine REF REF...                     one new item from several",
		"diff REF REF [-g]                      the differences of two items",
		"delete | restore REF...                move items to or out of the trash",
		"export DIR [REF...]                    items as text files into DIR, all without REF",
		"import FILE...                         text files as new items",
		"version | manual | exit | quit",
		"REF is N (store 1) or S.N; without REF the item used last. -g takes the GUI editor.");

	private IdMap idMap = new IdMap(null, null);


	public void exec(final I_DataStoreManager dsm, final String[] args) {
		final List<String> params = new ArrayList<>();
		final List<String> flags = new ArrayList<>();
		for(int i = 1; i < args.length; i++)
			(args[i].startsWith("-") ? flags : params).add(args[i]);
		for(final String flag : flags)
			if(!flag.equals("-g") && !flag.equals("-or") && !flag.equals("-title")) throw new UserException("Unknown flag: " + flag);
		final boolean gui = flags.contains("-g");
		final boolean or = flags.contains("-or");
		final String[] words = params.toArray(new String[0]);
		final String first = params.isEmpty() ? "" : params.get(0);
		final I_TaskTool tool = dsm.tool();
		final A_Store store1 = dsm.stores().get(0);

		switch(args[0]) {
			case "manual" -> MOut.print(TaskControl.MANUAL);
			case "version" -> MOut.print(tool.getVersion());
			case "list" -> {
				if(params.isEmpty())
					dsm.stores().forEach(store -> this.iPrint(store.items().searchAll(true)));
				else
					this.iListSorted(dsm, params);
			}
			case "search" -> dsm.stores().forEach(store -> this.iPrint(store.items().search(words, or, flags.contains("-title"))));
			case "tags" -> dsm.stores().forEach(store -> this.iPrint(store.items().searchTags(words, or)));
			case "trash" -> dsm.stores().forEach(store -> this.iPrint(store.items().trash()));
			case "stats" -> {
				for(final A_Store store : dsm.stores()) {
					final long chars = store.items().getAllMetaData().stream().mapToLong(ItemMetaData::getSize).sum();
					MOut.print("Store " + store.getStoreID() + ": " + store.items().getSize(false) + " items, " + store.items().getSize(true) + " in trash, " + chars + " characters");
				}
			}
			case "show" -> tool.show(this.iItem(this.iAccess(dsm, first, false), true), dsm.config().getViewer());
			case "print" -> MOut.print(tool.convertForEdit(this.iItem(this.iAccess(dsm, first, false), false)));
			case "text" -> MOut.print(tool.getText(this.iItem(this.iAccess(dsm, first, false), false)));
			case "info" -> MOut.print(this.iItem(this.iAccess(dsm, first, false), false).toDescribe());
			case "new" -> this.iAdd(store1, tool.newItem(gui));
			case "clone" -> {
				final ItemAccess access = this.iAccess(dsm, first, false);
				this.iAdd(access.getStore(), tool.clone(this.iItem(access, false)));
			}
			case "edit", "rename" -> {
				final ItemAccess access = this.iAccess(dsm, first, false);
				final I_ItemData item = this.iItem(access, false);
				final Group2<EDIT_RESULT, I_ItemData> result = args[0].equals("edit") ? tool.edit(item, gui) : tool.rename(item, gui);
				switch(result.o1) {
					case SAME -> MOut.print("No change.");
					case CHANGED -> this.iItems(access.getStore()).update(result.o2);
					case DELETED -> this.iItems(access.getStore()).moveToTrash(access.getID());
				}
			}
			case "combine" -> {
				final List<I_ItemData> items = this.iItemList(dsm, params, 2);
				this.iAdd(this.iAccess(dsm, first, false).getStore(), tool.combine(items));
			}
			case "diff" -> {
				final List<I_ItemData> items = this.iItemList(dsm, params, 2);
				if(items.size() != 2) throw new UserException("diff needs two items.");
				tool.diff(items.get(0), items.get(1), gui);
			}
			case "delete", "restore" -> {
				final boolean restore = args[0].equals("restore");
				for(final String ref : params.isEmpty() ? List.of("") : params) {
					final ItemAccess access = this.iAccess(dsm, ref, restore);
					if(restore)
						this.iItems(access.getStore()).unTrash(access.getID());
					else
						this.iItems(access.getStore()).moveToTrash(access.getID());
				}
			}
			case "export" -> {
				if(params.isEmpty()) throw new UserException("export needs a directory.");
				final MDir dir = new MDir(first);
				dir.mkdirs();
				if(params.size() > 1)
					this.iItemList(dsm, params.subList(1, params.size()), 1).forEach(item -> tool.export(dir, item));
				else
					dsm.stores().forEach(store -> this.iItems(store).getAllItems().forEach(item -> tool.export(dir, (I_ItemData)item)));
			}
			case "import" -> {
				if(params.isEmpty()) throw new UserException("import needs a file.");
				params.forEach(file -> this.iAdd(store1, tool.importItem(new File(file))));
			}
			default -> throw new UserException("Unknown command: " + args[0]);
		}
	}

	private void iListSorted(final I_DataStoreManager dsm, final List<String> params) {
		final ITEM_META_TYPE type;
		final int amount;
		try {
			type = ITEM_META_TYPE.valueOf(params.get(0).toUpperCase());
			amount = params.size() > 1 ? Integer.parseUnsignedInt(params.get(1)) : dsm.config().getListLength();
		}
		catch(final IllegalArgumentException e) {
			throw new UserException("Usage: list [created|changed|size|hits [N]]");
		}
		for(final A_Store store : dsm.stores()) {
			final Collection<ItemMetaData> items = store.items().requestMetaData(type, false, amount);
			if(items != null)
				for(final ItemMetaData item : items)
					MOut.print(item.getID() + "  " + item.getTitle());
		}
	}

	private void iPrint(final SearchResult result) {
		for(final SearchResultItem item : result)
			MOut.print(item.id + "  " + item.title + (item.tags == null || item.tags.length == 0 ? "" : "  [" + String.join(", ", item.tags) + "]"));
		if(result.search) MOut.print(result.size() + " found");
	}

	private ItemAccess iAccess(final I_DataStoreManager dsm, final String ref, final boolean allowTrash) {
		final ItemAccess access = new ItemAccess(dsm, this.idMap, ref, allowTrash);
		this.idMap = new IdMap(this.idMap, access.getID().toString());
		return access;
	}

	private I_Store_Items iItems(final A_Store store) {
		return store.items();
	}

	private I_ItemData iItem(final ItemAccess access, final boolean count) {
		return (I_ItemData)this.iItems(access.getStore()).getItem(access.getID(), count);
	}

	private List<I_ItemData> iItemList(final I_DataStoreManager dsm, final List<String> refs, final int min) {
		if(refs.size() < min) throw new UserException("At least " + min + " items needed.");
		final List<I_ItemData> items = new ArrayList<>();
		refs.forEach(ref -> items.add(this.iItem(this.iAccess(dsm, ref, false), false)));
		return items;
	}

	private void iAdd(final A_Store store, final I_ItemData item) {
		final ItemID id = this.iItems(store).add(item);
		this.idMap = new IdMap(this.idMap, id.toString());
		MOut.print("New: " + id);
	}
}
