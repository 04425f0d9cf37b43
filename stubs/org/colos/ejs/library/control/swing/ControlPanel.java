// Stand-in for the EJS runtime's ControlPanel (no registry serves the runtime): a panel whose layout
// is "border" (children take their position), "flow", "vbox" (a column) or "hbox" (a row of equal cells).
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel(new BorderLayout());

	@Override
	public Component getComponent() { return panel; }

	@Override
	protected void setValue(String property, Object value) {
		if (!property.equals("layout")) super.setValue(property, value);
		else if (value.equals("flow")) panel.setLayout(new FlowLayout());
		else if (value.equals("vbox")) panel.setLayout(new GridBagLayout());
		else if (value.equals("hbox")) panel.setLayout(new GridLayout(1, 0));
		else panel.setLayout(new BorderLayout());
	}

	@Override
	protected void add(ControlElement child) {
		GridBagConstraints column = new GridBagConstraints();
		column.gridx = 0;
		column.fill = GridBagConstraints.HORIZONTAL;
		column.weightx = 1;
		panel.add(child.getComponent(), panel.getLayout() instanceof BorderLayout ? child.position
				: panel.getLayout() instanceof GridBagLayout ? column : null);
	}
}
