// Stand-in for the EJS runtime's ControlNumberField (no registry serves the runtime): shows its
// variable, read only, with two decimals.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTextField;

public class ControlNumberField extends ControlElement {
	private final JTextField field = new JTextField(6);
	private final DecimalFormat format = new DecimalFormat("0.00");

	public ControlNumberField() { field.setEditable(false); }

	@Override
	public Component getComponent() { return field; }

	@Override
	protected void setValue(String property, Object value) {
		if (property.equals("variable")) field.setText(format.format(toDouble(value)));
		else super.setValue(property, value);
	}
}
