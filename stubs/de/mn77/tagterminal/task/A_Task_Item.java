// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.task;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.exception.UserException;

/** A task on items given as arguments: at least minArgs, at most maxArgs (null: any number). */
public abstract class A_Task_Item extends A_Task {

	protected A_Task_Item(final I_DataStoreManager dsm, final IdMap idMap, final String[] args, final int minArgs, final Integer maxArgs, final boolean allowTrash) {
		if(args.length < minArgs || maxArgs != null && args.length > maxArgs) throw new UserException("Wrong number of items: " + args.length);
	}

	protected abstract IdMap exec(I_DataStoreManager dsm, IdMap idMap, String[] args);
}
