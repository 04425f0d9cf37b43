// Stand-in for the EJS runtime's ControlText (no registry serves the runtime): a text written at (x, y).
package org.colos.ejs.library.control.swing;

import java.awt.Font;
import java.awt.Graphics2D;

public class ControlText extends ControlDrawable {
	private String text = "";

	@Override
	protected void setValue(String property, Object value) {
		if (property.equals("text")) text = value.toString();
		else super.setValue(property, value);
	}

	@Override
	protected void draw(Graphics2D g, ControlDrawingPanel panel) {
		g.setColor(color);
		g.setFont(g.getFont().deriveFont(Font.BOLD, 14f));
		g.drawString(text, panel.xToPixel(x), panel.yToPixel(y));
	}
}
