// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.sys;

import de.mn77.base.error.Err;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** "--key=value" is a property, "-name" a switch; from the first plain argument on, all are others. */
public class ArgumentParser {

	private final boolean             allowSwitches, allowProperties, allowOthers;
	private final List<String>        switches   = new ArrayList<>();
	private final Map<String, String> properties = new LinkedHashMap<>();
	private final List<String>        others     = new ArrayList<>();


	public ArgumentParser(final boolean allowSwitches, final boolean allowProperties, final boolean allowOthers) {
		this.allowSwitches = allowSwitches;
		this.allowProperties = allowProperties;
		this.allowOthers = allowOthers;
	}

	public void parse(final String[] args) {
		for(final String arg : args)
			if(this.allowProperties && this.others.isEmpty() && arg.startsWith("--") && arg.contains("="))
				this.properties.put(arg.substring(2, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
			else if(this.allowSwitches && this.others.isEmpty() && arg.startsWith("-"))
				this.switches.add(arg.substring(1));
			else if(this.allowOthers)
				this.others.add(arg);
			else
				Err.invalid("Unexpected argument: " + arg);
	}

	public List<String> getSwitches() { return this.switches; }

	public Map<String, String> getPropertys() { return this.properties; }

	public String[] getOthers() { return this.others.toArray(new String[0]); }
}
