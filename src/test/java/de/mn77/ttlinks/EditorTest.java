/*
 * Drives the interactive prompt through stdin, with the editor set to a shell command that changes
 * the file without a person, such as cp from a prepared file or sed -i. withEditor rewrites the
 * config before each run. Every run is a fresh Main, and the demo store starts again with its
 * three items: both new-item runs report New: 4. diff is the exception and runs in a separate JVM.
 */
package de.mn77.ttlinks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The commands that go through the editor or through files, on the demo store; "editors" are shell commands. */
class EditorTest extends A_Test {

	@BeforeAll
	static void demo() throws IOException {
		A_Test.newHome("store1 = demo\n");
	}

	private static String withEditor(final String editor, final String stdin) throws IOException {
		A_Test.config("store1 = demo\neditor = " + editor + "\n");
		// The added quit ends the prompt loop, so the output ends with the farewell.
		return A_Test.run(stdin + "quit\n");
	}

	@Test
	void newItem() throws IOException {
		final Path page = A_Test.file("new.txt", "= Neue Seite\n\nhttps://new.example\n");
		// cp copies the prepared page over the file being edited, just as if a user had typed it.
		final String out = withEditor("cp " + page, "new\nlist\nshow\n");
		assertTrue(out.contains("Links› New: 4\nLinks› 1  Webseite Nr. 1\n2  Zweite Webseite\n3  Sehr wichtige Seiten\n4  Neue Seite\nLinks› === Neue Seite ==="), out);
		assertTrue(out.contains("https://new.example"));

		final Path untitled = A_Test.file("untitled.txt", "https://new.example\n");
		// With no title line, the new item is listed under its creation time stamp.
		assertTrue(withEditor("cp " + untitled, "new\nlist\n").matches("(?s).*\n4  \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n.*"));
		// An empty text and a line holding only "=" both count as blank, so nothing is stored and
		// the list keeps three items.
		for(final String blank : new String[]{ "", "=\n" }) {
			final String out2 = withEditor("cp " + A_Test.file("blank.txt", blank), "new\nlist\n");
			assertTrue(out2.contains("Links› Blank page discarded.\nLinks› 1  Webseite Nr. 1\n2  Zweite Webseite\n3  Sehr wichtige Seiten\nLinks›"), out2);
		}
	}

	@Test
	void editRename() throws IOException {
		// The edit prints nothing, and the plain text command shows item 1, so the edited item
		// becomes the current one.
		assertTrue(withEditor("sed -i s/site-one/site-uno/", "edit 1\ntext\nprint 1\n").contains("Links› Links› https://www.site-uno.example\nLinks› = Webseite Nr. 1\n"));
		// true leaves the file as it was, which is reported as no change.
		assertTrue(withEditor("true", "edit 1\n").contains("Links› No change.\n"));
		assertTrue(withEditor("cp /dev/null", "edit 1\nlist\n").contains("1  Webseite Nr. 1\n"));
		final Path title = A_Test.file("title.txt", "Andere Seite\n");
		// rename edits only the title, so the prepared file holds just the new title line.
		assertTrue(withEditor("cp " + title, "rename 2\nlist\n").contains("2  Andere Seite\n3"));
	}

	@Test
	void cloneCombine() throws IOException {
		// clone and combine each print the new number and make the new item current, so the print
		// and text commands that follow without a number show it.
		final String out = withEditor("true", "clone 3\nprint\ncombine 1 2\ntext\n");
		assertTrue(out.contains("Links› New: 4\nLinks› = Sehr wichtige Seiten\n\nhttps://project.example\nhttps://village.example\n"), out);
		assertTrue(out.contains("Links› New: 5\nLinks› = Webseite Nr. 1\n\nhttps://www.site-one.example\n\n= Zweite Webseite\n\nhttps://www.site-two.example\n"), out);
		// The combined item's title joins the two source titles with " + ".
		assertTrue(withEditor("true", "combine 1 2\nlist\n").contains("4  Webseite Nr. 1 + Zweite Webseite\n"));
	}

	@Test
	void diff() throws Exception {
		// Earlier tests leave editor lines in the shared config, so it is reset to the plain demo
		// store.
		A_Test.config("store1 = demo\n");
		// diff writes straight to the terminal, so it runs in a JVM of its own.
		final Process process = new ProcessBuilder("java", "-Duser.home=" + A_Test.home, "-cp", System.getProperty("java.class.path"), "de.mn77.ttlinks.Main", "diff", "1", "2")
			.redirectErrorStream(true).start();
		// Reading until the stream closes collects all output without waiting for the process
		// first.
		final String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals("1c1\n< = Webseite Nr. 1\n---\n> = Zweite Webseite\n3c3\n< https://www.site-one.example\n---\n> https://www.site-two.example\n", out);
	}

	@Test
	void exportImport() throws IOException {
		final Path dir = A_Test.home.resolve("export");
		// Export prints nothing and writes one file per item, named after its title with .txt.
		assertEquals("", cmd("export", dir.toString(), "1", "2"));
		assertEquals("= Zweite Webseite\n\nhttps://www.site-two.example\n\n", Files.readString(dir.resolve("Zweite Webseite.txt")));
		assertEquals(2, dir.toFile().list().length);
		// With no numbers, all three items are exported; the two files already there are written
		// again, so the count rises only to 3.
		cmd("export", dir.toString());
		assertEquals(3, dir.toFile().list().length);

		// Importing an exported file adds a new item instead of matching it to item 2.
		assertEquals("New: 4\n", cmd("import", dir.resolve("Zweite Webseite.txt").toString()));
		final String out = withEditor("true", "import " + A_Test.file("Ohne.txt", "https://x.example\n") + "\nshow\nimport /nowhere.txt\n");
		assertTrue(out.contains("Links› New: 4\nLinks› === Ohne ===\nTags: todo\n"), out);
		// A missing file is reported and the prompt keeps running.
		assertTrue(out.contains("Links› File not readable: /nowhere.txt\n"), out);
	}
}
