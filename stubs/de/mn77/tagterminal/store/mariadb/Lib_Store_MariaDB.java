// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.ItemID;

public class Lib_Store_MariaDB {

	/** The item's tags, sorted by name. */
	public static String[] tags(final MariaDB db, final ItemID id) {
		return db.queryTableString("SELECT t.name FROM tags AS t JOIN tagmap AS m ON m.tag_id=t.id WHERE m.item_id=? ORDER BY t.name", id.internalID)
			.stream().map(row -> row[0]).toArray(String[]::new);
	}
}
