// Stand-in for the EJS runtime's View (no registry serves the runtime): what a model and the
// Simulation ask of a view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
	Component getComponent(String name);
	void update();
	void resetTraces();
	void dispose();
	void showDescription(boolean show);
	void showDescriptionAtStartUp(boolean show);
	void setDescriptionPageVisible(String page, boolean visible);
}
