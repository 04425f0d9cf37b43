// Stand-in for the EJS runtime's ControlDialog (no registry serves the runtime): a dialog that belongs
// to the given window.
package org.colos.ejs.library.control.swing;

import java.awt.Window;

import javax.swing.JDialog;

public class ControlDialog extends ControlWindow {
	public ControlDialog(Window owner) { super(new JDialog(owner)); }
}
