/*
 * A demo store under one store ID that pairs an in-memory link table with a demo tag table. items2
 * and tags2 return these two tables to callers. delete and deleteAll at this level leave both
 * tables unchanged.
 */
package de.mn77.ttlinks.data.store.demo;

import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.demo.A_Store_Demo;
import de.mn77.tagterminal.store.demo.Store_Demo_Tags;
import de.mn77.ttlinks.data.container.LinkItem;

public class Store_Demo extends A_Store_Demo {
	private final Store_Demo_Links tableLinks;
	private final Store_Demo_Tags  tableTags;


	public Store_Demo( final int storeID ) {
		super( storeID );
		// The link table gets the store ID so that the ItemIDs it creates carry it. The tag table
		// takes no ID.
		this.tableLinks = new Store_Demo_Links( storeID );
		this.tableTags = new Store_Demo_Tags();
	}

	@Override
	public void delete( final ItemID id ) {
	}

	@Override
	public void deleteAll() {
	}

	@Override
	public I_Store_Items<LinkItem> items2() {
		return this.tableLinks;
	}

	@Override
	public I_Store_Tags tags2() {
		return this.tableTags;
	}
}
