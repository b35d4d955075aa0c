// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.config;

import de.mn77.tagterminal.store.A_Store;

import java.util.List;

public interface I_TT_Config {

	List<A_Store> getStores();

	String getEditor(boolean gui);

	/** Empty: items are printed to the terminal. */
	String getViewer();

	int getListLength();
}
