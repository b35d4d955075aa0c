package de.mn77.ttlinks;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Runs Main as a user would, with a temporary user.home and its own config, and returns what it printed.
 */
abstract class A_Test {

	static Path home;


	static void newHome(final String config) throws IOException {
		// A fresh directory for each test class, so configs and files of other classes never show
		// up here.
		A_Test.home = Files.createTempDirectory("xlinks");
		// Points LinksConfig of this JVM at the temporary home.
		System.setProperty("user.home", A_Test.home.toString());
		A_Test.config(config);
	}

	static void config(final String config) throws IOException {
		// Always default.cfg, overwritten whole on each call; every run of Main reads it again.
		final Path file = A_Test.home.resolve(".config/links/default.cfg");
		Files.createDirectories(file.getParent());
		Files.writeString(file, config);
	}

	/** Output and error output of Main, with stdin fed from the given text. */
	static String run(final String stdin, final String... args) {
		final PrintStream out = System.out, err = System.err;
		final InputStream in = System.in;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Output and error output share one autoflushing buffer, so the messages keep the order in
		// which they were printed.
		final PrintStream print = new PrintStream(buffer, true, StandardCharsets.UTF_8);
		System.setOut(print);
		System.setErr(print);
		System.setIn(new ByteArrayInputStream(stdin.getBytes(StandardCharsets.UTF_8)));
		try {
			Main.main(args);
		}
		finally {
			// Restored even when Main throws, so later tests print to the real console.
			System.setOut(out);
			System.setErr(err);
			System.setIn(in);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	static String cmd(final String... args) { return A_Test.run("", args); }

	static Path file(final String name, final String text) throws IOException {
		return Files.writeString(A_Test.home.resolve(name), text);
	}
}
