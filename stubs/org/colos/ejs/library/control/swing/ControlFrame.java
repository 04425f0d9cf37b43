// Stand-in for the EJS runtime's ControlFrame (no registry serves the runtime): a top-level window.
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

public class ControlFrame extends ControlWindow {
	public ControlFrame() { super(new JFrame()); }
}
