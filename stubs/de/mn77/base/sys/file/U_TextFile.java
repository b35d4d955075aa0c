// Replacement for the missing de.mn77.base library: only what Xemy-Links calls.
package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class U_TextFile {

	public static void set(final File file, final String text) {
		try { Files.writeString(file.toPath(), text, StandardCharsets.UTF_8); }
		catch(final IOException e) { throw new Err_FileSys("File not writable: " + file, e); }
	}

	public static String read(final File file) {
		try { return Files.readString(file.toPath(), StandardCharsets.UTF_8); }
		catch(final IOException e) { throw new Err_FileSys("File not readable: " + file, e); }
	}
}
