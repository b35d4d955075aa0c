/*
 * Deprecated item task that keeps a flag passed at construction. For each argument, exec resolves
 * an item reference through ItemAccess and loads the matching LinkItem from that item's store. It
 * then returns an IdMap derived from the previous one.
 */
package de.mn77.ttlinks.control;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemAccess;
import de.mn77.tagterminal.task.A_Task_Item;
import de.mn77.ttlinks.data.container.LinkItem;

@Deprecated
public class Task_ToDo extends A_Task_Item {


	private final boolean set;


	public Task_ToDo(final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final boolean set) {
		super(dsm, idMap, args, 1, null, true);
		this.set = set;
	}


	@Override
	protected IdMap exec(final I_DataStoreManager dsm, IdMap idMap, final String[] args) {

		for(String arg : args) {
			// Arguments are trimmed before lookup, so surrounding spaces do not affect how the
			// reference resolves.
			arg = arg.trim();
			final ItemAccess source = new ItemAccess(dsm, idMap, arg, false);
			// The cast requires the store to return a LinkItem for this ID.
			final LinkItem item = (LinkItem)source.getStore().items().getItem(source.getID(), false);
			item.getID();
		}

		// With exactly one argument, e.g. ["3"], the new IdMap receives "3"; with several it
		// receives null.
		return new IdMap(idMap, args.length == 1 ? args[0] : null);
	}

}
