// Stand-in for the EJS runtime's ControlCheckBox (no registry serves the runtime): a two-state
// element shown as a check box.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlTwoStateButton {
	public ControlCheckBox() { super(new JCheckBox()); }
}
