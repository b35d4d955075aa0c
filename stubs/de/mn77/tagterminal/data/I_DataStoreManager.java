// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.store.A_Store;

import java.util.List;

public interface I_DataStoreManager {

	I_TaskTool<?> tool();

	I_TT_Config config();

	List<A_Store> stores();
}
