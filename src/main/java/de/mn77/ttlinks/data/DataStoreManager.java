/*
 * Binds the generic A_DataStoreManager to this program. The constructor passes the config name up,
 * and pNewConfig supplies a LinksConfig for that name. tool() returns one LinkItTaskTool, which is
 * created with this manager as its back reference.
 */
package de.mn77.ttlinks.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.data.A_DataStoreManager;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.ttlinks.config.LinksConfig;

public class DataStoreManager extends A_DataStoreManager {


	/////////////////////////////////////////////
	///  DATA
	/////////////////////////////////////////////

	private final I_TaskTool tool = new LinkItTaskTool(this);


	/////////////////////////////////////////////
	///  CONSTRUCTOR
	/////////////////////////////////////////////

	public DataStoreManager(final String configName) {
		// Field initialisers, including the tool field, run only after this super call returns, so
		// tool() returns null while the base constructor is running.
		super(configName);
	}


	/////////////////////////////////////////////
	///  GETTERS
	/////////////////////////////////////////////

	@Override
	public I_TaskTool tool() { return this.tool; }


	/////////////////////////////////////////////
	///  IMPLEMENTED
	/////////////////////////////////////////////

	@Override
	protected I_TT_Config pNewConfig(final String configName) {
		return new LinksConfig(configName);
	}
}
