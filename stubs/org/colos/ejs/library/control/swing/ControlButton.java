// Stand-in for the EJS runtime's ControlButton (no registry serves the runtime): a push button that
// runs its action.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JButton;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() { button.addActionListener(event -> act("action")); }

	@Override
	public Component getComponent() { return button; }

	@Override
	protected void setValue(String property, Object value) {
		if (property.equals("text")) button.setText(value.toString());
		else super.setValue(property, value);
	}
}
