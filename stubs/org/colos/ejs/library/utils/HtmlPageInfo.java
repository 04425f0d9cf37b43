// Stand-in for the EJS runtime's HtmlPageInfo (no registry serves the runtime): where a description
// page lies for one language.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
	private final LocaleItem localeItem;
	private final String link;

	public HtmlPageInfo(LocaleItem localeItem, String title, String link) {
		this.localeItem = localeItem;
		this.link = link;
	}

	public LocaleItem getLocaleItem() { return localeItem; }

	public String getLink() { return link; }
}
