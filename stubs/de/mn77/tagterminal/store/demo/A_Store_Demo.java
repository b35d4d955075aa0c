// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.store.demo;

import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.A_Store;

public abstract class A_Store_Demo extends A_Store {

	protected A_Store_Demo(final int storeID) { super(storeID); }

	public abstract void delete(ItemID id);

	public abstract void deleteAll();
}
