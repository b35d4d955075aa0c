// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.store;

import de.mn77.tagterminal.data.container.ItemID;

public interface I_Store_Tags {

	/** Gives the item the tag. */
	void classify(ItemID id, String tag);
}
