// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.data.container;

public class ItemID {

	public final int storeID;
	public final int internalID;


	public ItemID(final int storeID, final int internalID) {
		this.storeID = storeID;
		this.internalID = internalID;
	}

	/** "N" for store 1, else "S.N", as ItemAccess reads it. */
	@Override
	public String toString() { return this.storeID == 1 ? "" + this.internalID : this.storeID + "." + this.internalID; }
}
