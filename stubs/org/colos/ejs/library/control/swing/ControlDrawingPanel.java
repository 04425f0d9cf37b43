// Stand-in for the EJS runtime's ControlDrawingPanel (no registry serves the runtime): draws its
// elements in world coordinates, with optional axes. It keeps one scale for both axes, unless it scales
// itself to the points of its traces (autoscale). Pressing an element runs its pressAction, letting go its
// releaseAction.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

public class ControlDrawingPanel extends ControlElement {
	private final List<ControlDrawable> drawables = new CopyOnWriteArrayList<ControlDrawable>();
	private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1, centerX, centerY, scaleX = 1, scaleY = 1;
	private boolean axes, autoscale;
	private ControlDrawable pressed;
	private final JComponent panel = new JComponent() {
		@Override
		protected void paintComponent(Graphics graphics) { paintPanel((Graphics2D) graphics); }
	};

	public ControlDrawingPanel() {
		panel.setPreferredSize(new Dimension(300, 200));
		panel.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				for (ControlDrawable drawable : drawables)
					if (drawable.contains(ControlDrawingPanel.this, event.getX(), event.getY())) pressed = drawable;
				if (pressed != null) pressed.act("pressAction");
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				if (pressed != null) pressed.act("releaseAction");
				pressed = null;
			}
		});
	}

	@Override
	public Component getComponent() { return panel; }

	@Override
	public void update() {
		super.update();
		panel.repaint();
	}

	@Override
	protected void setValue(String property, Object value) {
		switch (property) {
			case "minimumX": minimumX = toDouble(value); break;
			case "maximumX": maximumX = toDouble(value); break;
			case "minimumY": minimumY = toDouble(value); break;
			case "maximumY": maximumY = toDouble(value); break;
			case "axes": axes = toBoolean(value); break;
			case "autoscale": autoscale = toBoolean(value); break;
			default: super.setValue(property, value);
		}
		panel.repaint();
	}

	@Override
	protected void add(ControlElement child) { drawables.add((ControlDrawable) child); }

	public int xToPixel(double x) {
		Insets insets = panel.getInsets();
		return (int) Math.round(insets.left + (panel.getWidth() - insets.left - insets.right) / 2.0 + (x - centerX) * scaleX);
	}

	public int yToPixel(double y) {
		Insets insets = panel.getInsets();
		return (int) Math.round(insets.top + (panel.getHeight() - insets.top - insets.bottom) / 2.0 - (y - centerY) * scaleY);
	}

	private void paintPanel(Graphics2D g) {
		double[] box = { minimumX, maximumX, minimumY, maximumY };
		if (autoscale) for (ControlDrawable drawable : drawables) if (drawable instanceof ControlTrace) ((ControlTrace) drawable).extend(box);
		for (int i = 0; i < 4; i += 2) if (box[i + 1] - box[i] < 1e-9) { box[i]--; box[i + 1]++; }
		Insets insets = panel.getInsets();
		int width = panel.getWidth() - insets.left - insets.right, height = panel.getHeight() - insets.top - insets.bottom;
		scaleX = width / (box[1] - box[0]);
		scaleY = height / (box[3] - box[2]);
		if (!autoscale) scaleX = scaleY = Math.min(scaleX, scaleY);
		centerX = (box[0] + box[1]) / 2;
		centerY = (box[2] + box[3]) / 2;
		g.setColor(Color.WHITE);
		g.fillRect(insets.left, insets.top, width, height);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (axes) paintAxes(g, insets, width, height);
		for (ControlDrawable drawable : drawables) if (drawable.visible) drawable.draw(g, this);
	}

	private void paintAxes(Graphics2D g, Insets insets, int width, int height) {
		double left = centerX - width / 2.0 / scaleX, right = centerX + width / 2.0 / scaleX;
		double bottom = centerY - height / 2.0 / scaleY, top = centerY + height / 2.0 / scaleY;
		int axisX = xToPixel(Math.max(left, Math.min(right, 0))), axisY = yToPixel(Math.max(bottom, Math.min(top, 0)));
		g.setColor(Color.GRAY);
		g.drawLine(insets.left, axisY, insets.left + width, axisY);
		g.drawLine(axisX, insets.top, axisX, insets.top + height);
		DecimalFormat format = new DecimalFormat("0.##");
		double step = tick(right - left);
		for (double x = Math.ceil(left / step) * step; x <= right; x += step) {
			g.drawLine(xToPixel(x), axisY - 3, xToPixel(x), axisY + 3);
			g.drawString(format.format(Math.abs(x) < step / 2 ? 0 : x), xToPixel(x) + 2, axisY - 4);
		}
		step = tick(top - bottom);
		for (double y = Math.ceil(bottom / step) * step; y <= top; y += step) {
			g.drawLine(axisX - 3, yToPixel(y), axisX + 3, yToPixel(y));
			g.drawString(format.format(Math.abs(y) < step / 2 ? 0 : y), axisX + 4, yToPixel(y) - 2);
		}
	}

	/** A round step that cuts the range into four to ten parts. */
	private static double tick(double range) {
		double step = Math.pow(10, Math.floor(Math.log10(range)));
		return range / step < 4 ? step / 2 : step;
	}
}
