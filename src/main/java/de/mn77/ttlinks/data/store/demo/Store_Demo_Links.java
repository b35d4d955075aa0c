/*
 * An in-memory item table for links, filled at construction with three sample links that have IDs
 * 1 to 3. Lookups, replacements and removals use the list position, computed as the item's
 * internal ID minus one, so ID 1 is element 0. Searches scan the whole list with case-insensitive
 * substring matching. The trash methods report an empty trash and never hold an item.
 */
package de.mn77.ttlinks.data.store.demo;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.ttlinks.data.container.LinkItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Store_Demo_Links implements I_Store_Items<LinkItem> {
	/**
	 * Element i holds the item whose internal ID is i+1 as long as items are only added at the
	 * end.
	 */
	private final ArrayList<LinkItem> data = new ArrayList<LinkItem>();
	private final int                 storeID;


	public Store_Demo_Links( final int storeID ) {
		this.storeID = storeID;

		// The sample items have no tags and zero hits, and each one's change time equals its
		// creation time.
		final LinkItem link1 = new LinkItem( new ItemID( storeID, 1 ), "Webseite Nr. 1", "https://www.site-one.example", new MDateTime( 2021, 2, 13, 9, 12, 15 ), new MDateTime( 2021, 2, 13, 9, 12, 15 ), 0, false, null );
		final LinkItem link2 = new LinkItem( new ItemID( storeID, 2 ), "Zweite Webseite", "https://www.site-two.example", new MDateTime( 2021, 2, 12, 7, 32, 56 ), new MDateTime( 2021, 2, 12, 7, 32, 56 ), 0, false, null );
		final LinkItem link3 = new LinkItem( new ItemID( storeID, 3 ), "Sehr wichtige Seiten", "https://project.example\nhttps://village.example", new MDateTime( 2021, 2, 13, 12, 14, 16 ), new MDateTime( 2021, 2, 13, 12, 14, 16 ), 0, false, null );
		this.data.add( link1 );
		this.data.add( link2 );
		this.data.add( link3 );
	}

	@Override
	public ItemID add( final LinkItem s ) {
		// The new ID is the new size, e.g. three items plus one gives ID 4, matching its list
		// position; the item is stored under it.
		final ItemID id = new ItemID( this.storeID, this.data.size() + 1 );
		// The incoming item's own ID is ignored. Its fields are copied into a new LinkItem that
		// carries the freshly assigned ID.
		this.data.add( new LinkItem( id, s.getTitle(), s.text, s.getCreated(), s.getChanged(), s.getHits(), s.getTrash(), s.getTags() ) );
		return id;
	}

	public void delete( final ItemID id ) {
		// ID 2 removes index 1. An ID outside 1 to size makes ArrayList throw
		// IndexOutOfBoundsException. Removing an item shifts every later element down one
		// position.
		this.data.remove( id.internalID - 1 );
	}

	public void deleteAll() {
		this.data.clear();
	}

	@Override
	public List<LinkItem> getAllItems() {
		final List<LinkItem> result = new ArrayList<>();
		// The caller gets a new list, so adding to it or removing from it leaves the store list
		// untouched. The items inside are the same objects.
		result.addAll( this.data );
		return result;
	}

	@Override
	public Collection<ItemMetaData> getAllMetaData() {
		final ArrayList<ItemMetaData> result = new ArrayList<>();
		for( final LinkItem s : this.data ) {
			// Each item is turned into a new ItemMetaData, so callers get metadata objects built
			// from the links.
			final ItemMetaData item = new ItemMetaData( s );
			result.add( item );
		}
		return result;
	}

	public LinkItem getItem( final int id ) {
		// Unlike the ItemID overload, this one checks the range 1 to size through iCheckID before
		// indexing.
		this.iCheckID( id );
		return this.data.get( id - 1 );
	}

	@Override
	public LinkItem getItem( final ItemID id, final boolean count ) {
		// The count flag is not used, so reading an item here does not change its hits.
		return this.data.get( id.internalID - 1 );
	}

	@Override
	public int getSize( final boolean trash ) {
		// A trash count is 0 and a live count is the whole list, because nothing is ever trashed
		// here.
		return trash ? 0 : this.data.size();
	}

	@Override
	public boolean isIdValid( final ItemID id ) {
		// The valid range is 1 to size inclusive. With three items, 0 and 4 fail and 3 passes.
		if( id.internalID < 1 )
			return false;
		if( id.internalID > this.data.size() )
			return false;
		return true;
	}

	@Override
	public boolean isInTrash( final ItemID id ) {
		return false;
	}

	@Override
	public void moveToTrash( final ItemID id ) {
	}

	@Override
	public List requestMetaData( final ITEM_META_TYPE sort, final boolean asc, final int requestedAmount ) {
		return null;
	}

	@Override
	public SearchResult search( final String[] sa, final boolean or, final boolean onlyTitle ) {
		final SearchResult result = new SearchResult( false );
		for( final LinkItem s : this.data ) {
			// With onlyTitle the text is replaced by an empty string, so only the title can match
			// a non-empty term.
			final String link = onlyTitle ? "" : s.text;
			// Example for the terms "site" and "two": the second sample's text contains both, so
			// and-mode matches it. The first sample's text lacks "two", so only or-mode matches
			// it.
			if( this.iSearch( sa, s.getTitle(), link, or ) ) {
				final SearchResultItem item = new SearchResultItem( s.getID(), s.getTitle(), null );
				result.add( item );
			}
		}
		return result;
	}

	@Override
	public SearchResult searchAll( final boolean addTags ) {
		final SearchResult result = new SearchResult( false );
		for( final LinkItem s : this.data ) {
			final SearchResultItem item = new SearchResultItem( s.getID(), s.getTitle(), null );
			result.add( item );
		}
		return result;
	}

	@Override
	public SearchResult searchTags( final String[] searchTags, final boolean or ) {
		return new SearchResult( false );
	}

	@Override
	public SearchResult trash() {
		return new SearchResult( false );
	}

	@Override
	public void unTrash( final ItemID id ) {
	}

	@Override
	public void update( final LinkItem s ) {
		MOut.dev( "Save: ID=" + s.getID() + "  Title=" + s.getTitle() );
		// The given object itself is stored at position ID minus one, replacing the old element.
		this.data.set( s.getID().internalID - 1, s );
	}

	/*
	 * Internals
	 */

	private void iCheckID( final int id ) {
		// This accepts 1 to size inclusive, the same range isIdValid uses.
		Err.ifOutOfBounds( 1, this.data.size(), id );
	}

	/**
	 * Terms are lowercased and matched against lowercased title and text. With an empty term array,
	 * or yields false and and yields true.
	 */
	private boolean iSearch( final String[] search, final String title, final String text, final boolean or ) {
		if( or ) {
			for( final String s : search )
				if( title.toLowerCase().contains( s.toLowerCase() ) || text.toLowerCase().contains( s.toLowerCase() ) )
					return true;
			return false;
		}
		else {
			for( final String s : search )
				if( !title.toLowerCase().contains( s.toLowerCase() ) && !text.toLowerCase().contains( s.toLowerCase() ) )
					return false;
			return true;
		}
	}
}
