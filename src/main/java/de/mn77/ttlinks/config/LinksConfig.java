/*
 * Loads a named properties config from the user's home and, the first time, creates it by copying
 * a resource bundled next to this class. It turns the entries into stores, editor commands and a
 * viewer command. The constructor does all reading, so every getter works on the loaded
 * properties. An unreadable or uncopyable file becomes a UserException that names the path.
 */
package de.mn77.ttlinks.config;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.A_Store;
import de.mn77.ttlinks.Main;
import de.mn77.ttlinks.data.store.demo.Store_Demo;
import de.mn77.ttlinks.data.store.mariadb.Store_MariaDB;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Reads ~/.config/links/NAME.cfg, which is first written from the default when it is missing.
 */
public class LinksConfig implements I_TT_Config {

	private final Properties properties = new Properties();


	public LinksConfig(final String configName) {
		final File file = new File(System.getProperty("user.home"), ".config/" + Main.USER_CONFIG_DIR + "/" + configName + ".cfg");
		try {
			if(!file.exists()) {
				// The result of mkdirs is not checked; if the folder cannot be made, the copy
				// fails and the catch below reports it.
				file.getParentFile().mkdirs();
				try(InputStream in = LinksConfig.class.getResourceAsStream("default.cfg")) {
					// Without copy options this would throw if the file existed, which the exists
					// check rules out.
					Files.copy(in, file.toPath());
				}
			}
			try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				this.properties.load(reader);
			}
		}
		catch(final IOException e) {
			throw new UserException("Config not readable: " + file);
		}
	}

	@Override
	public List<A_Store> getStores() {
		final List<A_Store> stores = new ArrayList<>();
		// Numbering starts at 1 and stops at the first missing key, so store1 plus store3 gives
		// one store, and a config without store1 gives an empty list.
		for(int n = 1; this.properties.getProperty("store" + n) != null; n++) {
			final String[] words = this.properties.getProperty("store" + n).trim().split("\\s+");
			if(words[0].equals("demo"))
				stores.add(new Store_Demo(n));
			else if(words[0].equals("mariadb"))
				stores.add(new Store_MariaDB(n, Arrays.copyOfRange(words, 1, words.length)));
			else
				throw new UserException("Unknown store in store" + n + ": " + words[0]);
		}
		return stores;
	}

	@Override
	public String getEditor(final boolean gui) {
		// A missing key gives "" rather than null, so callers only need to test for empty.
		return this.properties.getProperty(gui ? "editor_gui" : "editor", "").trim();
	}

	@Override
	public String getViewer() {
		return this.properties.getProperty("viewer", "").trim();
	}

	@Override
	public int getListLength() {
		// The list length comes from Main and cannot be set in the config.
		return Main.LIST_DEFAULT_LENGTH;
	}
}
