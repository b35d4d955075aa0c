// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.data.container;

import java.util.ArrayList;

/** A search result's list ends with the count of found items. */
public class SearchResult extends ArrayList<SearchResultItem> {

	public final boolean search;


	public SearchResult(final boolean search) { this.search = search; }
}
