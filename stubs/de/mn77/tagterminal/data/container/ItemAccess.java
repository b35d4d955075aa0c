// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.data.container;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.A_Store;

/** Finds the item of a reference "N" (store 1) or "S.N"; an empty one takes the IdMap's reference. */
public class ItemAccess {

	private final A_Store store;
	private final ItemID  id;


	public ItemAccess(final I_DataStoreManager dsm, final IdMap idMap, final String arg, final boolean allowTrash) {
		final String ref = arg == null || arg.isEmpty() ? idMap.ref : arg;
		if(ref == null) throw new UserException("No item given.");
		final int dot = ref.indexOf('.');
		try {
			this.id = new ItemID(dot < 0 ? 1 : Integer.parseInt(ref.substring(0, dot)), Integer.parseInt(ref.substring(dot + 1)));
		}
		catch(final NumberFormatException e) {
			throw new UserException("Invalid item reference: " + ref);
		}
		this.store = dsm.stores().stream().filter(s -> s.getStoreID() == this.id.storeID).findFirst().orElseThrow(() -> new UserException("Unknown store: " + this.id.storeID));
		if(!this.store.items().isIdValid(this.id)) throw new UserException("Unknown item: " + ref);
		if(!allowTrash && this.store.items().isInTrash(this.id)) throw new UserException("Item " + ref + " is in the trash.");
	}

	public A_Store getStore() { return this.store; }

	public ItemID getID() { return this.id; }
}
