// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Tags;

public class Store_MariaDB_Tags implements I_Store_Tags {

	private final MariaDB db;


	public Store_MariaDB_Tags(final MariaDB db) { this.db = db; }

	@Override
	public void classify(final ItemID id, final String tag) {
		this.db.exec("INSERT IGNORE INTO tags (name) VALUES (?)", tag);
		final int tagID = this.db.query_int("SELECT id FROM tags WHERE name=?", tag);
		this.db.exec("INSERT IGNORE INTO tagmap (item_id, tag_id) VALUES (?,?)", id.internalID, tagID);
	}
}
