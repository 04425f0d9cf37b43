// Stand-in for the EJS runtime's drawable elements (no registry serves the runtime): an element placed
// in a drawing panel at (x, y) with a size (sizeX, sizeY) in world coordinates.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class ControlDrawable extends ControlElement {
	protected double x, y, sizeX, sizeY;
	protected Color color = Color.BLACK;
	protected boolean visible = true;

	@Override
	protected void setValue(String property, Object value) {
		switch (property) {
			case "x": x = toDouble(value); break;
			case "y": y = toDouble(value); break;
			case "sizeX": sizeX = toDouble(value); break;
			case "sizeY": sizeY = toDouble(value); break;
			case "color": color = Color.decode(value.toString()); break;
			case "visible": visible = toBoolean(value); break;
			default: super.setValue(property, value);
		}
	}

	protected abstract void draw(Graphics2D g, ControlDrawingPanel panel);

	protected boolean contains(ControlDrawingPanel panel, int pixelX, int pixelY) { return false; }
}
