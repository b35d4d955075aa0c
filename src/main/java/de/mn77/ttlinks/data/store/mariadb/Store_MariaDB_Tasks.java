/*
 * An SQL-backed item table for links. Each method builds an SQL string against the tables items,
 * tags and tagmap, runs it on the shared MariaDB handle, and turns the string rows into LinkItem,
 * ItemMetaData or SearchResultItem through the private converters. Times are stored as whole
 * seconds and converted to and from milliseconds. Trash is a flag column that moveToTrash sets and
 * unTrash clears, and the listings other than trash() filter on trash=FALSE. Tags are written
 * through the shared tag table after an insert and read back per item through
 * Lib_Store_MariaDB.tags.
 */
package de.mn77.ttlinks.data.store.mariadb;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.error.Err_Runtime;
import de.mn77.ext.db.sql.MariaDB;
import de.mn77.ext.db.util.Lib_Sql;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.mariadb.Lib_Store_MariaDB;
import de.mn77.ttlinks.data.container.LinkItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Store_MariaDB_Tasks implements I_Store_Items<LinkItem> {

	/**
	 * The column order fixes the row indexes that iConvert reads: 0 id, 1 created, 2 changed, 3
	 * trash, 4 hits, 5 title, 6 text.
	 */
	private static final String fields        = "id,created,changed,trash,hits,title,text";
	private static final String fields_add    = "created,changed,trash,hits,title,text";
	/**
	 * iConvertSearch reads only index 0 (id) and index 1 (title) from these columns.
	 */
	private static final String fields_search = "id,title,hits";
	/**
	 * CHAR_LENGTH(text) takes the place of the text, so metadata rows give the size at index 6
	 * without loading the text.
	 */
	private static final String fields_meta   = "id,created,changed,trash,hits,title,CHAR_LENGTH(text)";
	/**
	 * This clause is appended after every WHERE part, so the search, tag and trash listings are
	 * sorted by title.
	 */
	private static final String db_table_order = " ORDER BY title ASC";

	private final MariaDB         db;
	private final int             storeID;
	private final I_Store_Tags tableTags;


	public Store_MariaDB_Tasks( final int storeID, final MariaDB db, final I_Store_Tags tableTags ) {
		this.storeID = storeID;
		this.db = db;
		this.tableTags = tableTags;
	}

	@Override
	public ItemID add( final LinkItem task ) {

		final StringBuilder sb = new StringBuilder();
		sb.append( "INSERT INTO items (" );
		sb.append( fields_add );
		sb.append( ") VALUES (" );
		// Milliseconds are divided down to seconds, e.g. 12345678 ms is stored as 12345. The
		// fraction is dropped.
		sb.append( task.getCreated().getValueMilliseconds() / 1000 );
		sb.append( "," );
		sb.append( task.getChanged().getValueMilliseconds() / 1000 );
		sb.append( "," );
		sb.append( task.getTrash() );
		sb.append( "," );
		sb.append( task.getHits() );
		sb.append( "," );
		sb.append( FormString.quoteForSQL( task.getTitle() ) );
		sb.append( "," );
		sb.append( FormString.quoteForSQL( task.text ) );
		sb.append( ")" );

		// The insert must report exactly one changed row, otherwise Err_Runtime is thrown and no
		// tags are written.
		final int changed = this.db.update( sb.toString() );
		if( changed != 1 )
			throw new Err_Runtime( "Task could not be saved!" );

		// The new ID is read right after the insert and before the tags are classified, because
		// the tag mapping needs it.
		final int id = this.db.query_int( "SELECT " + Lib_Sql.fieldLastID( this.db.getDBMS() ) + " FROM items" );

		final ItemID pid = new ItemID( this.storeID, id );

		// TAGS
		if( task.getTags() != null ) {
			for( final String tag : task.getTags() )
				this.tableTags.classify( pid, tag );
			return pid;
		}
		else
			return pid;
	}

	@Override
	public List<LinkItem> getAllItems() {
		final ArrayList<LinkItem> result = new ArrayList<LinkItem>();
		final ArrayTable<String> tab = this.db.queryTableString( "SELECT " + fields + " FROM items" );
		for( final String[] row : tab )
			result.add( this.iConvert( row ) );
		return result;
	}

	@Override
	public List<ItemMetaData> getAllMetaData() {
		final ArrayList<ItemMetaData> result = new ArrayList<ItemMetaData>();
		final ArrayTable<String> tab = this.db.queryTableString( "SELECT " + fields_meta + " FROM items WHERE trash=FALSE" );
		for( final String[] row : tab )
			result.add( this.iConvertMeta( row ) );
		return result;
	}

	@Override
	public LinkItem getItem( final ItemID id, final boolean count ) {
		// The hit is counted before the row is read, so the returned item already includes this
		// hit.
		if( count )
			this.iClick( id );
		final List<String> row = this.db.queryRow( "SELECT " + fields + " FROM items WHERE id=" + id.internalID );
		return this.iConvert( row.toArray( new String[row.size()] ) );
	}

	@Override
	public int getSize( final boolean trash ) {
		// The boolean is written into the SQL as a literal: true counts trashed items and false
		// counts live ones.
		return this.db.query_int( "SELECT COUNT(id) FROM items WHERE trash=" + trash );
	}

	@Override
	public boolean isIdValid( final ItemID id ) {
		// An item counts as valid whether or not it is in the trash.
		return !this.db.queryEmpty( "SELECT id FROM items WHERE id=" + id.internalID );
	}

	@Override
	public boolean isInTrash( final ItemID id ) {
		final String sqlSearch = "SELECT trash FROM items WHERE id=" + id.internalID;
		return this.db.query_boolean( sqlSearch );
	}

	@Override
	public void moveToTrash( final ItemID id ) {
		final String sql = "UPDATE items SET trash=TRUE WHERE id=" + id.internalID;
		final int changed = this.db.update( sql );
		// A changed-row count other than one, for example for an unknown ID, throws Err_Runtime.
		if( changed != 1 )
			throw new Err_Runtime( "Task could not be deleted!" );
	}

	@Override
	public Collection<ItemMetaData> requestMetaData( final ITEM_META_TYPE sort, final boolean asc, final int requestedAmount ) {
		final ArrayList<ItemMetaData> result = new ArrayList<ItemMetaData>();
		final StringBuilder sql = new StringBuilder();
		sql.append( "SELECT " );
		sql.append( fields_meta );
		sql.append( " FROM items" );
		sql.append( " WHERE trash=FALSE" );
		sql.append( " ORDER BY " );
		// HITS and any other sort type fall through to hits. SIZE sorts by text length.
		switch( sort ) {
			case CREATED:
				sql.append( "created" );
				break;
			case CHANGED:
				sql.append( "changed" );
				break;
			case SIZE:
				sql.append( "CHAR_LENGTH(text)" );
				break;
			case HITS:
			default:
				sql.append( "hits" );
				break;
		}
		sql.append( asc ? " ASC" : " DESC" );
		// Example: HITS, descending, amount 10 gives "... WHERE trash=FALSE ORDER BY hits DESC
		// LIMIT 10".
		sql.append( " LIMIT " );
		sql.append( requestedAmount );
		final ArrayTable<String> tab = this.db.queryTableString( sql.toString() );
		for( final String[] row : tab )
			result.add( this.iConvertMeta( row ) );
		return result;
	}

	@Override
	public SearchResult search( final String[] search, final boolean or, final boolean onlyTitle ) {
		final SearchResult result = new SearchResult( true );
		String sql = "SELECT " + fields_search + " FROM items WHERE trash=FALSE";
		// A null or empty term array adds no condition, so every live item is returned, sorted by
		// title.
		if( search != null && search.length > 0 ) {
			if( or ) {
				// In or-mode all terms go into one parenthesized group joined by OR, which keeps
				// them from mixing with the trash condition.
				sql += " AND (";
				for( int i = 0; i < search.length; i++ ) {
					String s = search[i];
					if( i > 0 )
						sql += " OR";
					// The term is lowercased, wrapped in % for substring matching and then quoted.
					// A % or _ inside the term still acts as a LIKE wildcard.
					s = FormString.quoteForSQL( "%" + s.toLowerCase() + "%" );
					if( onlyTitle )
						sql += " LOWER(title) LIKE " + s;
					else
						sql += " LOWER(title) LIKE " + s + " OR LOWER(text) LIKE " + s;
				}
				sql += " )";
			}
			else
				for( String s : search ) {
					// In and-mode each term adds its own AND condition. The title-or-text test is
					// parenthesized so its OR stays inside that term.
					sql += " AND";
					s = FormString.quoteForSQL( "%" + s.toLowerCase() + "%" );
					if( onlyTitle )
						sql += " LOWER(title) LIKE " + s;
					else
						sql += " (LOWER(title) LIKE " + s + " OR LOWER(text) LIKE " + s + " )";
				}
		}
		sql += db_table_order;
		final ArrayTable<String> tab = this.db.queryTableString( sql );
		for( final String[] row : tab )
			result.add( this.iConvertSearch( row, true ) );
		return result;
	}

	@Override
	public SearchResult searchAll( final boolean addTags ) {
		final SearchResult result = new SearchResult( false );
		final StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( fields_search );
		sb.append( " FROM items WHERE trash=FALSE" );
		sb.append( db_table_order );
		final ArrayTable<String> tab = this.db.queryTableString( sb.toString() );
		// addTags decides whether each row's tags are loaded, with one extra query per row.
		for( final String[] row : tab )
			result.add( this.iConvertSearch( row, addTags ) );
		return result;
	}

	/** Finds the items that carry any (or) or all of the given tags */
	@Override
	public SearchResult searchTags( final String[] searchTags, final boolean or ) {
		final SearchResult result = new SearchResult( true );
		// Find all valid tags:
		final ArrayList<Integer> tagIDs = new ArrayList<Integer>();
		// Each name is looked up in the tags table. In and-mode an unknown name returns an empty
		// result at once, while or-mode skips it.
		for( final String tagName : searchTags ) {
			final String sql = "SELECT id FROM tags WHERE name =" + FormString.quoteForSQL( tagName );
			final Integer res = this.db.queryInteger( sql );
			if( res != null ) {
				// A tag given twice counts once, else and-mode could never match.
				if( !tagIDs.contains( res ) )
					tagIDs.add( res );
			}
			else if( !or )
				return result;
		}
		// No valid tag found:
		if( tagIDs.size() == 0 )
			return result;
		final String in = ConvertSequence.toString( ",", tagIDs );
		// Find matching Items:
		String sql = "SELECT p." + fields_search.replace( ",", ",p." );
		sql += " FROM items AS p";
		sql += " JOIN tagmap AS tp ON tp.item_id=p.id";
		sql += " WHERE p.trash=FALSE";
		sql += " AND tp.tag_id IN (" + in + ")";
		// One row per item remains. In and-mode the HAVING test keeps only items mapped to every
		// requested tag. Example: tags with IDs 3 and 7 give IN (3,7), and an item mapped once to
		// each counts 2 and passes.
		sql += " GROUP BY p.id";
		if( !or )
			sql += " HAVING count(*) = " + tagIDs.size();
		sql += db_table_order;
		final ArrayTable<String> tab = this.db.queryTableString( sql );
		for( final String[] row : tab )
			result.add( this.iConvertSearch( row, true ) );
		return result;
	}

	@Override
	public SearchResult trash() {
		// Trashed items are listed without tags.
		String sql = "SELECT " + fields_search + " FROM items WHERE trash=TRUE";
		sql += db_table_order;
		final ArrayTable<String> dbResult = this.db.queryTableString( sql );
		final SearchResult result = new SearchResult( false );
		for( final String[] row : dbResult )
			result.add( this.iConvertSearch( row, false ) );
		return result;
	}

	@Override
	public void unTrash( final ItemID id ) {
		final String sql = "UPDATE items SET trash=FALSE WHERE id=" + id.internalID;
		final int changed = this.db.update( sql );
		// As in moveToTrash, only exactly one changed row is accepted.
		if( changed != 1 )
			throw new Err_Runtime( "Task could not be deleted!" );
	}

	@Override
	public void update( final LinkItem s ) {
		final StringBuilder sb = new StringBuilder();
		sb.append( "UPDATE items " );
		sb.append( "SET " );
		sb.append( "changed=" );
		// The change time is set to the current time in seconds. Only title and text are taken
		// from the item; created, hits, trash and tags are not written.
		sb.append( new MDateTime().getValueMilliseconds() / 1000 );
		sb.append( "," );
		sb.append( "title=" );
		sb.append( FormString.quoteForSQL( s.getTitle() ) );
		sb.append( "," );
		sb.append( "text=" );
		sb.append( FormString.quoteForSQL( s.text ) );
		sb.append( " WHERE id=" );
		sb.append( s.getID().internalID );
		final int changed = this.db.update( sb.toString() );
		if( changed != 1 )
			throw new Err_Runtime( "Task could not be updated!" );
	}

	/*
	 * Internals
	 */

	private void iClick( final ItemID id ) {
		// The increment happens inside SQL and its row count is not checked.
		final String sql = "UPDATE items SET hits=hits+1 WHERE id=" + id.internalID;
		this.db.exec( sql );
	}

	private LinkItem iConvert( final String[] row ) {
		// The indexes follow the fields constant. Tags are loaded with a separate query for this
		// ID.
		final ItemID id = new ItemID( this.storeID, Integer.parseInt( row[0] ) );
		return new LinkItem(
			id,             // ID
			row[5],                      // TITLE
			row[6],                      // TEXT
			new MDateTime( Long.parseLong( row[1] ) * 1000 ),   // CREATED
			new MDateTime( Long.parseLong( row[2] ) * 1000 ),   // CHANGED
			Integer.parseInt( row[4] ),         // HITS
			this.iResultToBool( row[3] ),       // TRASH
			Lib_Store_MariaDB.tags( this.db, id )                  // TAGS
		);
	}

	private ItemMetaData iConvertMeta( final String[] row ) {
		// The indexes follow fields_meta. Tags are left null and the size comes from the character
		// length at index 6.
		return new ItemMetaData(
			new ItemID( this.storeID, Integer.parseInt( row[0] ) ),     // ID
			row[5],             // TITLE
			null,        // TAGS
			Integer.parseInt( row[4] ),              // HITS
			new MDateTime( Long.parseLong( row[1] ) * 1000 ),   // CREATED
			new MDateTime( Long.parseLong( row[2] ) * 1000 ),   // CHANGED
			this.iResultToBool( row[3] ),            // TRASH
			Long.parseLong( row[6] )                        // SIZE
		);
	}

	private SearchResultItem iConvertSearch( final String[] row, final boolean addTags ) {
		final ItemID itemID = new ItemID( this.storeID, Integer.parseInt( row[0] ) );
		final String[] tags = addTags ? Lib_Store_MariaDB.tags( this.db, itemID ) : null;
		return new SearchResultItem(
			itemID,
			row[1],
			tags
		);
	}

	private boolean iResultToBool( final String s ) {
		// A single character is true only if it is '1', so '0' gives false. Longer strings go
		// through Boolean.parseBoolean, so "true" in any case gives true and anything else false.
		if( s.length() == 1 )
			if( s.charAt( 0 ) == '1' )
				return true;
			else
				return false;
		return Boolean.parseBoolean( s );
	}

}
