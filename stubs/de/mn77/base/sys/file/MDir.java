// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.sys.file;

import java.io.File;

public class MDir extends File {

	public MDir(final String path) { super(path); }
}
