// Stand-in for the EJS runtime's LocaleItem (no registry serves the runtime): a language a page may
// be written in. "_default_" is the default; other names start with an ISO language code.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleItem {
	private static final Map<String, LocaleItem> items = new HashMap<String, LocaleItem>();
	private final String name;

	private LocaleItem(String name) { this.name = name; }

	/** One item per name, so items compare by identity; null for a name that is no language. */
	public static synchronized LocaleItem getLocaleItem(String name) {
		if (!"_default_".equals(name) && !Arrays.asList(Locale.getISOLanguages()).contains(name.split("_")[0])) return null;
		return items.computeIfAbsent(name, LocaleItem::new);
	}

	public boolean isDefaultItem() { return "_default_".equals(name); }
}
