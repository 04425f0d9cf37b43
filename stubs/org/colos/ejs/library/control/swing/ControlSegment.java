// Stand-in for the EJS runtime's ControlSegment (no registry serves the runtime): a line from (x, y)
// to (x + sizeX, y + sizeY).
package org.colos.ejs.library.control.swing;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

public class ControlSegment extends ControlDrawable {
	@Override
	protected void draw(Graphics2D g, ControlDrawingPanel panel) {
		g.setColor(color);
		g.setStroke(new BasicStroke(2));
		g.drawLine(panel.xToPixel(x), panel.yToPixel(y), panel.xToPixel(x + sizeX), panel.yToPixel(y + sizeY));
	}
}
