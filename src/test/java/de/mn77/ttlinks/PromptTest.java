/*
 * Feeds a script of lines to the interactive prompt, checking the banner, the "Links›" marker
 * before each command and the farewell. A second test turns a LinkItem into edit text and back,
 * without Main.
 */
package de.mn77.ttlinks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.ttlinks.convert.ConvertEditToObj;
import de.mn77.ttlinks.convert.ConvertObjToEdit;
import de.mn77.ttlinks.data.container.LinkItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.IOException;

/** The prompt fed from stdin, and the edit format's round trip. */
class PromptTest extends A_Test {

	@BeforeAll
	static void demo() throws IOException {
		A_Test.newHome("store1 = demo\n");
	}

	@Test
	void prompt() {
		final String item2 = "=== Zweite Webseite ===\n" + "-".repeat(40) + "\nhttps://www.site-two.example\n\n";
		// Nothing is current at the start, so the first show fails; after "show 2", a bare show
		// repeats item 2, and the empty line only prints the prompt again. Nothing after quit
		// runs, so the final list is ignored.
		final String out = run("show\nlist\nshow 2\n\nshow\nfoo\nquit\nlist\n");
		assertTrue(out.startsWith("Xemy-Links  0.19.0  /  " + Main.VERSION.getDateTime().getDate() + "\n\nLinks› No item given.\n"), out);
		assertTrue(out.endsWith("Links› 1  Webseite Nr. 1\n2  Zweite Webseite\n3  Sehr wichtige Seiten\nLinks› " + item2 + "Links› Links› " + item2
			+ "Links› Unknown command: foo\nLinks› Have a wonderful day!\n"), out);
		// When stdin ends without quit, the prompt closes with the same farewell.
		assertTrue(run("list\n").endsWith("3  Sehr wichtige Seiten\nLinks› Have a wonderful day!\n"));
	}

	@Test
	void editFormat() {
		final MDateTime now = new MDateTime();
		final LinkItem item = new LinkItem(null, "Title", "https://a.example\n\nnote", now, now, 0, false, null);
		// The blank lines around the edit text are dropped, the blank line inside the text
		// survives, and "alt" is not used because a title is present.
		final LinkItem back = ConvertEditToObj.convert(null, "\n" + ConvertObjToEdit.convert(item) + "\n\n", "alt", now, now, 0, false);
		assertEquals("Title", back.getTitle());
		assertEquals(item.text, back.text);
		assertNull(back.getTags());

		// The template alone gives no title, so the fallback "alt" is taken and the text loses its
		// trailing newline.
		final LinkItem untitled = ConvertEditToObj.convert(null, ConvertEditToObj.TEMPLATE + "https://b.example\n", "alt", now, now, 0, false);
		assertEquals("alt", untitled.getTitle());
		assertEquals("https://b.example", untitled.text);
		assertEquals("alt", ConvertEditToObj.convert(null, "https://c.example", "alt", now, now, 0, false).getTitle());
	}
}
