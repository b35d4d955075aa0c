// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.store;

public abstract class A_Store {

	private final int storeID;


	protected A_Store(final int storeID) { this.storeID = storeID; }

	public int getStoreID() { return this.storeID; }

	public I_Store_Items<?> items() { return this.items2(); }

	public I_Store_Tags tags() { return this.tags2(); }

	protected abstract I_Store_Items<?> items2();

	protected abstract I_Store_Tags tags2();
}
