// Stand-in for the OSP library's OSPRuntime (no registry serves the runtime): the tool flags, the
// launcher mode and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
	private static boolean launcherMode;

	public static void setLauncherMode(boolean mode) { launcherMode = mode; }

	/** In launcher mode, closing the main window does not end the JVM. */
	public static boolean isLauncherMode() { return launcherMode; }

	/** The name is that of an installed look and feel (case ignored) or a class name. */
	public static boolean setLookAndFeel(boolean decorateWindows, String name) {
		String className = name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		try {
			UIManager.setLookAndFeel(className);
		} catch (Exception exc) {
			exc.printStackTrace();
			return false;
		}
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
		return true;
	}
}
