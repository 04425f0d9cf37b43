// Stand-in for the EJS runtime's ControlTrace (no registry serves the runtime): the line through the
// points (x, y) that each update adds, until it is cleared.
package org.colos.ejs.library.control.swing;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

public class ControlTrace extends ControlDrawable {
	private final List<double[]> points = new ArrayList<double[]>();

	@Override
	public synchronized void update() {
		super.update();
		double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
		if (last == null || last[0] != x || last[1] != y) points.add(new double[] { x, y });
	}

	public synchronized void clear() { points.clear(); }

	/** Sets the box {minX, maxX, minY, maxY} to the one that holds every point, if there are any. */
	synchronized void extend(double[] box) {
		for (int i = 0; i < points.size(); i++) {
			double[] point = points.get(i);
			for (int j = 0; j < 4; j++) box[j] = i == 0 ? point[j / 2] : j % 2 == 0 ? Math.min(box[j], point[j / 2]) : Math.max(box[j], point[j / 2]);
		}
	}

	@Override
	protected synchronized void draw(Graphics2D g, ControlDrawingPanel panel) {
		Path2D.Double path = new Path2D.Double();
		for (double[] point : points)
			if (path.getCurrentPoint() == null) path.moveTo(panel.xToPixel(point[0]), panel.yToPixel(point[1]));
			else path.lineTo(panel.xToPixel(point[0]), panel.yToPixel(point[1]));
		g.setColor(color);
		g.setStroke(new BasicStroke(2));
		g.draw(path);
	}
}
