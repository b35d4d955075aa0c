// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.store.demo;

import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Tags in memory, by item reference. */
public class Store_Demo_Tags implements I_Store_Tags {

	private final Map<String, Set<String>> tags = new HashMap<>();


	@Override
	public void classify(final ItemID id, final String tag) {
		this.tags.computeIfAbsent(id.toString(), k -> new TreeSet<>()).add(tag);
	}
}
