// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.data.container;

/** The reference of the item used last, for commands given without one; null when there is none. */
public class IdMap {

	public final String ref;


	public IdMap(final IdMap previous, final String ref) {
		this.ref = ref;
	}
}
