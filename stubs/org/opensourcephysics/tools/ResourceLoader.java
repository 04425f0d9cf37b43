// Stand-in for the OSP library's ResourceLoader (no registry serves the runtime): finds a resource
// on the class path or under one of the search paths (folders or URLs).
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceLoader {
	private static final List<String> searchPaths = new CopyOnWriteArrayList<String>();

	public static void addSearchPath(String path) {
		if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
	}

	/** The applet's own paths are looked up on the class path, which every lookup tries first. */
	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	/** Returns the URL of the named resource, or null when none is found. */
	public static URL getResource(String name) {
		String relative = name.replaceFirst("^\\./", "").replaceFirst("^/", "");
		URL url = ResourceLoader.class.getResource("/" + relative);
		for (String path : searchPaths) {
			if (url != null) break;
			try {
				URL candidate = path.contains(":") ? new URL(new URL(path.endsWith("/") ? path : path + "/"), relative)
						: new File(path.isEmpty() ? "." : path, relative).toURI().toURL();
				candidate.openStream().close();
				url = candidate;
			} catch (Exception exc) {}
		}
		return url;
	}
}
