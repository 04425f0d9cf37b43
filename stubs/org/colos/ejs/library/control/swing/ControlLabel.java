// Stand-in for the EJS runtime's ControlLabel (no registry serves the runtime): a text or an image.
// With a width, the text wraps at that many pixels.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlLabel extends ControlElement {
	private final JLabel label = new JLabel();
	private int width;

	@Override
	public Component getComponent() { return label; }

	@Override
	protected void setValue(String property, Object value) {
		switch (property) {
			case "width": width = (int) toDouble(value); break;
			case "text": label.setText(width > 0 ? "<html><body style='width:" + width + "px'>" + value + "</body></html>" : value.toString()); break;
			case "image": label.setIcon(new ImageIcon(ResourceLoader.getResource(value.toString()))); break;
			default: super.setValue(property, value);
		}
	}
}
