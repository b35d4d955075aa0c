/*
 * Runs single commands through Main on the demo store and compares the exact printed output,
 * including the user errors that Main prints instead of throwing. All tests share one temporary
 * home, and so one config file, which is made once for the class. configErrors rewrites that
 * config and ends by writing "store1 = demo" again, so the other tests still find the demo store
 * whatever order they run in.
 */
package de.mn77.ttlinks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;

/** One-run commands and switches on the demo store, through Main and Main_Cmd. */
class DemoCommandsTest extends A_Test {

	@BeforeAll
	static void demo() throws IOException {
		A_Test.newHome("store1 = demo\n");
	}

	@Test
	void switches() {
		// The date part comes from the build time, so only its shape is checked.
		assertTrue(cmd("-version").matches("Xemy-Links 0\\.19\\.0 \\d{4}-\\d\\d-\\d\\d\n"));
		assertTrue(cmd("-help").contains("search [-or] [-title] WORD..."));
		assertEquals("Internal Xemy error! Unknown switch: -x\n", cmd("-x"));
		// A property before the command is parsed and then rejected as unknown.
		assertEquals("Internal Xemy error! Unknown property: --foo\n", cmd("--foo=1", "list"));
	}

	@Test
	void list() {
		assertEquals("1  Webseite Nr. 1\n2  Zweite Webseite\n3  Sehr wichtige Seiten\n", cmd("list"));
		// The demo store gives nothing for the hits order, while a sort word it does not know
		// gives the usage line below.
		assertEquals("", cmd("list", "hits"));
		assertEquals("Usage: list [created|changed|size|hits [N]]\n", cmd("list", "width"));
	}

	@Test
	void search() {
		assertEquals("1  Webseite Nr. 1\n2  Zweite Webseite\n", cmd("search", "webseite"));
		// Search ignores case, and several words must all match unless -or is given.
		assertEquals("1  Webseite Nr. 1\n2  Zweite Webseite\n", cmd("search", "Webseite"));
		assertEquals("2  Zweite Webseite\n", cmd("search", "zweite", "webseite"));
		assertEquals("2  Zweite Webseite\n3  Sehr wichtige Seiten\n", cmd("search", "-or", "zweite", "wichtige"));
		// -title limits matching to titles; "example" appears only in the URLs, so nothing is
		// found.
		assertEquals("", cmd("search", "-title", "example"));
	}

	@Test
	void showPrintTextInfo() {
		assertEquals("=== Sehr wichtige Seiten ===\n" + "-".repeat(40) + "\nhttps://project.example\nhttps://village.example\n\n", cmd("show", "3"));
		assertEquals("= Zweite Webseite\n\nhttps://www.site-two.example\n\n", cmd("print", "2"));
		assertEquals("https://www.site-one.example\n", cmd("text", "1"));
		final String line = "-".repeat(70);
		assertEquals(line + "\nID: 1\nCreated: 2021-02-13 09:12:15\nTitle: Webseite Nr. 1\nTrash: false\nContent:\nhttps://www.site-one.example\n" + line + "\n", cmd("info", "1"));
		assertEquals("Store 1: 3 items, 0 in trash, 103 characters\n", cmd("stats"));
	}

	@Test
	void errors() {
		assertEquals("Unknown item: 9\n", cmd("show", "9"));
		// Item numbers start at 1, so 0 is reported like any other number that is not there.
		assertEquals("Unknown item: 0\n", cmd("show", "0"));
		assertEquals("Invalid item reference: x\n", cmd("show", "x"));
		// "2.1" addresses item 1 in store 2, and only store 1 is configured.
		assertEquals("Unknown store: 2\n", cmd("show", "2.1"));
		assertEquals("No item given.\n", cmd("show"));
		assertEquals("Unknown command: foo\n", cmd("foo"));
		assertEquals("Unknown flag: -z\n", cmd("list", "-z"));
		assertEquals("At least 2 items needed.\n", cmd("combine", "1"));
	}

	@Test
	void configErrors() throws IOException {
		A_Test.config("store1 = demo\nstore2 = floppy\n");
		assertEquals("Unknown store in store2: floppy\n", cmd("list"));
		A_Test.config("editor = nano\n");
		// With no store line, the error names the config in use, "default".
		assertEquals("No store in config: default\n", cmd("list"));
		A_Test.config("store1 = demo\n");
		// other.cfg does not exist, so it is copied from the bundled default; that default gives
		// the demo items, since the search finds them.
		assertEquals("1  Webseite Nr. 1\n", cmd("--config=other", "search", "nr."));
		assertTrue(A_Test.home.resolve(".config/links/other.cfg").toFile().isFile());
	}
}
