// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.sys.file;

import java.io.File;

public class MFile extends File {

	public MFile(final File file) { super(file.getPath()); }

	public String getNameWithoutSuffix() {
		final String name = this.getName();
		final int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}
}
