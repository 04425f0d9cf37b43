// Stand-in for the EJS runtime's ControlTwoStateButton (no registry serves the runtime): a button
// that is on or off; a click sets its variable and runs actionOn or actionOff.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JToggleButton;

public class ControlTwoStateButton extends ControlElement {
	private final AbstractButton button;
	private String textOn = "", textOff = "";

	public ControlTwoStateButton() { this(new JToggleButton()); }

	protected ControlTwoStateButton(AbstractButton button) {
		this.button = button;
		button.addActionListener(event -> {
			showText();
			changed("variable", button.isSelected(), button.isSelected() ? "actionOn" : "actionOff");
		});
	}

	@Override
	public Component getComponent() { return button; }

	@Override
	protected void setValue(String property, Object value) {
		switch (property) {
			case "variable": button.setSelected(toBoolean(value)); break;
			case "text": textOn = textOff = value.toString(); break;
			case "textOn": textOn = value.toString(); break;
			case "textOff": textOff = value.toString(); break;
			default: super.setValue(property, value);
		}
		showText();
	}

	private void showText() { button.setText(button.isSelected() ? textOn : textOff); }
}
