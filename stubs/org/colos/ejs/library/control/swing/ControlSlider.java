// Stand-in for the EJS runtime's ControlSlider (no registry serves the runtime): sets its variable
// between minimum and maximum; dragging runs dragaction, letting go runs action. The title shows the value.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JSlider;

public class ControlSlider extends ControlElement {
	private final JSlider slider = new JSlider(0, 1000, 0);
	private double minimum, maximum = 1, value;
	private String title = "";
	private DecimalFormat format = new DecimalFormat("0.00");
	private boolean setting;

	public ControlSlider() {
		slider.addChangeListener(event -> {
			if (setting) return;
			value = minimum + (maximum - minimum) * slider.getValue() / 1000;
			super.setValue("title", title + " = " + format.format(value));
			changed("variable", value, slider.getValueIsAdjusting() ? "dragaction" : "action");
		});
	}

	@Override
	public Component getComponent() { return slider; }

	@Override
	protected void setValue(String property, Object value) {
		switch (property) {
			case "minimum": minimum = toDouble(value); break;
			case "maximum": maximum = toDouble(value); break;
			case "variable": this.value = toDouble(value); break;
			case "title": title = value.toString(); break;
			case "format": format = new DecimalFormat(value.toString()); break;
			default: super.setValue(property, value); return;
		}
		setting = true;
		slider.setValue((int) Math.round(1000 * (this.value - minimum) / (maximum - minimum)));
		setting = false;
		super.setValue("title", title + " = " + format.format(this.value));
	}
}
