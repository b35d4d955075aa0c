// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.base.error.Err_Runtime;
import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.A_Store;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;

/**
 * Uses the database named ident, or an existing one named in identOld, else creates ident.
 * A new database gets the tables items, tags, tagmap and info (the schema version).
 */
public abstract class A_Store_MariaDB<T> extends A_Store {

	private static final String SQL_EXISTS = "SELECT 1 FROM information_schema.SCHEMATA WHERE SCHEMA_NAME=?";

	private final I_Store_Tags     tags;
	private final I_Store_Items<T> items;


	protected A_Store_MariaDB(final int storeID, final String[] loginData, final String ident, final String[] identOld) {
		super(storeID);
		if(loginData.length < 3) throw new UserException("Store " + storeID + ": mariadb needs HOST PORT USER [PASSWORD]");
		final MariaDB db;
		try {
			db = new MariaDB(loginData[0], Integer.parseInt(loginData[1]), loginData[2], loginData.length > 3 ? loginData[3] : "");
		}
		catch(final Err_Runtime | NumberFormatException e) {
			throw new UserException("Store " + storeID + ": " + e.getMessage());
		}

		String name = ident;
		if(db.queryEmpty(A_Store_MariaDB.SQL_EXISTS, ident))
			for(final String old : identOld)
				if(!db.queryEmpty(A_Store_MariaDB.SQL_EXISTS, old)) {
					name = old;
					break;
				}
		db.exec("CREATE DATABASE IF NOT EXISTS `" + name + "`");
		db.exec("USE `" + name + "`");

		if(db.queryEmpty("SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA=? AND TABLE_NAME='items'", name)) {
			db.exec("CREATE TABLE items (id INT NOT NULL AUTO_INCREMENT, created BIGINT NOT NULL, changed BIGINT NOT NULL, trash BOOLEAN NOT NULL, hits INT NOT NULL, title VARCHAR(255) NOT NULL, "
				+ this.pCreateItemFields() + " PRIMARY KEY (id))");
			db.exec("CREATE TABLE tags (id INT NOT NULL AUTO_INCREMENT, name VARCHAR(255) NOT NULL UNIQUE, PRIMARY KEY (id))");
			db.exec("CREATE TABLE tagmap (item_id INT NOT NULL, tag_id INT NOT NULL, PRIMARY KEY (item_id, tag_id))");
			db.exec("CREATE TABLE info (version INT NOT NULL)");
			db.exec("INSERT INTO info (version) VALUES (?)", 1);
			for(final String sql : this.pCreateIndexes())
				db.exec(sql);
		}
		final Integer version = this.pUpdateSub(db, db.query_int("SELECT version FROM info"));
		if(version != null) db.exec("UPDATE info SET version=?", version);

		this.tags = new Store_MariaDB_Tags(db);
		this.items = this.pNewItems(storeID, db, this.tags);
	}

	@Override
	public I_Store_Items<T> items2() { return this.items; }

	@Override
	public I_Store_Tags tags2() { return this.tags; }

	protected abstract String[] pCreateIndexes();

	/** Column definitions after the title, each ending with a comma. */
	protected abstract String pCreateItemFields();

	protected abstract I_Store_Items<T> pNewItems(int storeID, MariaDB db, I_Store_Tags tableTags);

	/** Updates the schema from the given version; returns the new version, or null when nothing changed. */
	protected abstract Integer pUpdateSub(MariaDB db, int version);
}
