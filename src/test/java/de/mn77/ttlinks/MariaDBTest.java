package de.mn77.ttlinks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.mn77.ext.db.sql.MariaDB;

import java.io.IOException;

/** The MariaDB store on the server of this machine; each run of Main reads what the one before stored. */
class MariaDBTest extends A_Test {

	/**
	 * After "mariadb" come host, port and user; no password word is given, while noConnection adds
	 * a fourth word as a wrong password.
	 */
	private static final String STORE = "store1 = mariadb 127.0.0.1 3306 root\n";
	private static MariaDB      server;


	@BeforeAll
	static void connect() throws IOException {
		A_Test.newHome(MariaDBTest.STORE);
		MariaDBTest.server = new MariaDB("127.0.0.1", 3306, "root", "");
	}

	@BeforeEach
	void fresh() throws IOException {
		// Some tests write other store or editor lines, so each test starts again from the plain
		// store line.
		A_Test.config(MariaDBTest.STORE);
		MariaDBTest.server.exec("DROP DATABASE IF EXISTS `xemy-links`");
		// Both names are dropped, since schema shows the store uses an existing ttlinks database
		// and otherwise creates xemy-links.
		MariaDBTest.server.exec("DROP DATABASE IF EXISTS ttlinks");
	}

	private boolean exists(final String schema, final String table) {
		// The names are bound as parameters; a found row means the table exists.
		return !MariaDBTest.server.queryEmpty("SELECT 1 FROM information_schema.TABLES WHERE TABLE_SCHEMA=? AND TABLE_NAME=?", schema, table);
	}

	/** Beta Page is 1, Alpha Site 2, both tagged todo. */
	private void importTwo() throws IOException {
		// Import prints one "New: N" per file in argument order, so b.txt becomes 1 and a.txt 2.
		assertEquals("New: 1\nNew: 2\n", cmd("import", A_Test.file("b.txt", "= Beta Page\n\nhttps://beta.example/a/longer/path\n").toString(),
			A_Test.file("a.txt", "= Alpha Site\n\nhttps://alpha.example\n").toString()));
	}

	@Test
	void schema() {
		// On an empty server the first run creates xemy-links with its four tables and lists
		// nothing.
		assertEquals("", cmd("list"));
		for(final String table : new String[]{ "items", "tags", "tagmap", "info" })
			assertTrue(this.exists("xemy-links", table), table);

		MariaDBTest.server.exec("DROP DATABASE `xemy-links`");
		MariaDBTest.server.exec("CREATE DATABASE ttlinks");
		// ttlinks now exists but is empty; the store fills it and does not create xemy-links
		// again.
		assertEquals("", cmd("list"));
		assertTrue(this.exists("ttlinks", "items"));
		assertFalse(this.exists("xemy-links", "items"));
	}

	@Test
	void importListTags() throws IOException {
		this.importTwo();
		// Here Alpha (2) comes before Beta (1), so this list is not in number order; unlike the
		// demo store, it shows tags and search and tags add a count line.
		assertEquals("2  Alpha Site  [todo]\n1  Beta Page  [todo]\n", cmd("list"));
		assertEquals("2  Alpha Site  [todo]\n1  Beta Page  [todo]\n2 found\n", cmd("tags", "todo"));
		// Tags must all match by default, as with search words; -or needs only one.
		assertEquals("0 found\n", cmd("tags", "todo", "other"));
		assertEquals("2  Alpha Site  [todo]\n1  Beta Page  [todo]\n2 found\n", cmd("tags", "-or", "todo", "other"));
	}

	@Test
	void search() throws IOException {
		this.importTwo();
		assertEquals("1  Beta Page  [todo]\n1 found\n", cmd("search", "beta"));
		assertEquals("1  Beta Page  [todo]\n1 found\n", cmd("search", "BETA"));
		assertEquals("0 found\n", cmd("search", "alpha", "beta"));
		assertEquals("2  Alpha Site  [todo]\n1  Beta Page  [todo]\n2 found\n", cmd("search", "-or", "alpha", "beta"));
		// "page" is in Beta's title, while "example" appears only in the URLs.
		assertEquals("1  Beta Page  [todo]\n1 found\n", cmd("search", "-title", "page"));
		assertEquals("0 found\n", cmd("search", "-title", "example"));
	}

	@Test
	void newEditTrash() throws IOException {
		// cp supplies the new page; the config is rewritten for each step because each step needs
		// a different editor.
		A_Test.config(MariaDBTest.STORE + "editor = cp " + A_Test.file("new.txt", "= Neue Seite\n\nhttps://new.example\n") + "\n");
		assertEquals("New: 1\n", cmd("new"));
		A_Test.config(MariaDBTest.STORE + "editor = sed -i s/new/neu/\n");
		assertEquals("", cmd("edit", "1"));
		assertEquals("= Neue Seite\n\nhttps://neu.example\n\n", cmd("print", "1"));
		A_Test.config(MariaDBTest.STORE + "editor = cp /dev/null\n");
		// Editing an item down to empty text moves it to the trash without output, as the next two
		// checks show.
		assertEquals("", cmd("edit", "1"));
		assertEquals("1  Neue Seite\n", cmd("trash"));
		assertEquals("Item 1 is in the trash.\n", cmd("show", "1"));
	}

	@Test
	void sortedLists() throws IOException {
		this.importTwo();
		// Both shows add hits to item 2, so the hits order puts it first; sorted lists show no
		// tags.
		cmd("show", "2");
		assertTrue(cmd("show", "2").startsWith("=== Alpha Site ===\nTags: todo\n"));
		assertEquals("2  Alpha Site\n1  Beta Page\n", cmd("list", "hits"));
		// The number after the sort word limits the list, here to one line.
		assertEquals(1, cmd("list", "created", "1").split("\n").length);
		// Beta's text is longer, so the size order puts it first.
		assertEquals("1  Beta Page\n2  Alpha Site\n", cmd("list", "size"));
	}

	@Test
	void deleteRestoreStats() throws IOException {
		this.importTwo();
		assertEquals("", cmd("delete", "1"));
		assertEquals("2  Alpha Site  [todo]\n", cmd("list"));
		assertEquals("1  Beta Page\n", cmd("trash"));
		assertEquals("Item 1 is in the trash.\n", cmd("show", "1"));
		assertEquals("Store 1: 1 items, 1 in trash, 21 characters\n", cmd("stats"));
		assertEquals("", cmd("restore", "1"));
		assertEquals("2  Alpha Site  [todo]\n1  Beta Page  [todo]\n", cmd("list"));
		assertEquals("Store 1: 2 items, 0 in trash, 55 characters\n", cmd("stats"));
	}

	@Test
	void noConnection() throws IOException {
		A_Test.config("store1 = mariadb 127.0.0.1 3306 root wrong\n");
		final String out = cmd("list");
		// The message of the failed connection is printed with the store's number in front, not
		// thrown.
		assertTrue(out.matches("Store 1: No connection to MariaDB at 127.0.0.1:3306: .*Access denied.*\n"), out);
		A_Test.config("store1 = mariadb 127.0.0.1 1 root\n");
		// Nothing listens on port 1; the driver's reason varies, so only the prefix is checked.
		assertTrue(cmd("list").matches("Store 1: No connection to MariaDB at 127.0.0.1:1: .*\n"));
	}
}
