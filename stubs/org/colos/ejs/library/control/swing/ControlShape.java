// Stand-in for the EJS runtime's ControlShape (no registry serves the runtime): a filled ellipse
// centred at (x, y), sizeX wide and sizeY high.
package org.colos.ejs.library.control.swing;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public class ControlShape extends ControlDrawable {
	@Override
	protected void draw(Graphics2D g, ControlDrawingPanel panel) {
		Rectangle bounds = bounds(panel);
		g.setColor(color);
		g.fillOval(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	/** A press a few pixels outside a small shape still takes it. */
	@Override
	protected boolean contains(ControlDrawingPanel panel, int pixelX, int pixelY) {
		Rectangle bounds = bounds(panel);
		bounds.grow(4, 4);
		return bounds.contains(pixelX, pixelY);
	}

	private Rectangle bounds(ControlDrawingPanel panel) {
		int left = panel.xToPixel(x - sizeX / 2), top = panel.yToPixel(y + sizeY / 2);
		return new Rectangle(left, top, panel.xToPixel(x + sizeX / 2) - left, panel.yToPixel(y - sizeY / 2) - top);
	}
}
