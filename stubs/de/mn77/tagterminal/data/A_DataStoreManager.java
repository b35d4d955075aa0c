// Replacement for the missing de.mn77.tagterminal library: only what Xemy-Links calls.
package de.mn77.tagterminal.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.A_Store;

import java.util.List;

public abstract class A_DataStoreManager implements I_DataStoreManager {

	private final I_TT_Config   config;
	private final List<A_Store> stores;


	protected A_DataStoreManager(final String configName) {
		this.config = this.pNewConfig(configName);
		this.stores = this.config.getStores();
		if(this.stores.isEmpty()) throw new UserException("No store in config: " + configName);
	}

	@Override
	public I_TT_Config config() { return this.config; }

	@Override
	public List<A_Store> stores() { return this.stores; }

	protected abstract I_TT_Config pNewConfig(String configName);
}
