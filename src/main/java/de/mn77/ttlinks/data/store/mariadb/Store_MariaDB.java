/*
 * A MariaDB store for links that builds on the shared MariaDB store base. It supplies the
 * link-specific parts: a text column on the items table, an index on the title, and
 * Store_MariaDB_Tasks as the item table working on the opened database and the shared tag table.
 */
package de.mn77.ttlinks.data.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.mariadb.A_Store_MariaDB;
import de.mn77.ttlinks.Main;
import de.mn77.ttlinks.data.container.LinkItem;

/**
 * MariaDB store for link items.
 */
public class Store_MariaDB extends A_Store_MariaDB<LinkItem> {

	public Store_MariaDB( final int storeID, final String[] loginData ) {
		// Database identifier and earlier identifiers passed to the shared MariaDB store base.
		super( storeID, loginData, Main.DB_IDENT, Main.DB_IDENT_OLD );
	}

	@Override
	protected String[] pCreateIndexes() {
		// The index on title serves the listings in Store_MariaDB_Tasks, which sort by title.
		return new String[] { "CREATE INDEX i_title ON items (title)" };
	}

	@Override
	protected String pCreateItemFields() {
		// The text column is NOT NULL, so every stored link needs a text. Its length, read back as
		// CHAR_LENGTH(text), is the item size.
		return "text MEDIUMTEXT NOT NULL,";
	}

	@Override
	protected I_Store_Items<LinkItem> pNewItems( final int storeID, final MariaDB db, final I_Store_Tags tableTags ) {
		// The item table gets this store's ID from getStoreID(), along with the database handle
		// and the tag table shared with the base.
		return new Store_MariaDB_Tasks( this.getStoreID(), db, tableTags );
	}

	@Override
	protected Integer pUpdateSub( final MariaDB db, final int version ) {
		return null;
	}

}
