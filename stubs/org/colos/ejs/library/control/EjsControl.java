// Stand-in for the EJS runtime's EjsControl (no registry serves the runtime): the registry of a
// view's elements, their binding to the model, and the description window.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlElement;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlTrace;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.tools.ResourceLoader;

public class EjsControl {
	private static int defaultScreen = -1;
	private final Simulation simulation;
	private final Model model;
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private final JTabbedPane pages = new JTabbedPane();
	private ControlElement description;
	private boolean acting;

	public EjsControl(Simulation simulation) {
		this.simulation = simulation;
		model = simulation.getModel();
	}

	/** Windows open on this screen; a number that names no screen keeps the default one. */
	public static void setDefaultScreen(int screen) { defaultScreen = screen; }

	public static int getDefaultScreen() { return defaultScreen; }

	public Simulation getSimulation() { return simulation; }

	public ControlElement addElement(ControlElement element, String name) {
		element.attach(this, name);
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public Component getComponent(String name) {
		ControlElement element = elements.get(name);
		return element == null ? null : element.getComponent();
	}

	/** Does nothing while an action runs: the view updates once, after it. */
	public void update() {
		if (!acting) for (ControlElement element : elements.values()) element.update();
	}

	/** Runs the action, if any, then updates the model and the view. */
	public void act(String action) {
		acting = action != null;
		try {
			if (action != null) read(action);
		} finally {
			acting = false;
		}
		simulation.update();
	}

	public void resetTraces() {
		for (ControlElement element : elements.values())
			if (element instanceof ControlTrace) ((ControlTrace) element).clear();
	}

	public void dispose() {
		for (ControlElement element : elements.values()) element.dispose();
	}

	public boolean isField(String name) {
		try {
			model.getClass().getField(name);
			return true;
		} catch (Exception exc) {
			return false;
		}
	}

	/**
	 * Reads a chain such as "_model._simulation.isPlaying()" of public fields and methods from the
	 * model. A chain through a field not yet set reads as null.
	 */
	public Object read(String expression) {
		Object target = model;
		try {
			for (String part : expression.replace("%", "").split("\\."))
				if (target != null) target = part.endsWith("()") ? target.getClass().getMethod(part.substring(0, part.length() - 2)).invoke(target)
						: target.getClass().getField(part).get(target);
			return target;
		} catch (Exception exc) {
			throw new IllegalArgumentException(expression, exc);
		}
	}

	public void write(String field, Object value) {
		try {
			Field target = model.getClass().getField(field);
			Class<?> type = target.getType();
			target.set(model, type == double.class ? ControlElement.toDouble(value) : type == boolean.class ? ControlElement.toBoolean(value) : value);
		} catch (Exception exc) {
			throw new IllegalArgumentException(field, exc);
		}
	}

	public void showDescription(boolean show) { description().setProperty("visible", String.valueOf(show)); }

	public void showDescriptionAtStartUp(boolean show) { showDescription(show); }

	/** The description window is made at its first use, after the view's own windows, so it opens above them. */
	private ControlElement description() {
		if (description == null) {
			description = addElement(new ControlFrame(), "_description").setProperty("title", "Descrição")
					.setProperty("size", "640,480").setProperty("location", "420,40");
			((JFrame) description.getComponent()).getContentPane().add(pages);
		}
		return description;
	}

	/** A visible page is a tab that shows the page's HTML for the default language. */
	public void setDescriptionPageVisible(String page, boolean visible) {
		description();
		int index = pages.indexOfTab(page);
		if (!visible && index >= 0) pages.removeTabAt(index);
		if (!visible || index >= 0) return;
		JEditorPane pane = new JEditorPane();
		pane.setEditable(false);
		HtmlPageInfo info = model._getHtmlPageInfo(page, LocaleItem.getLocaleItem("_default_"));
		try {
			pane.setPage(ResourceLoader.getResource(info.getLink()));
		} catch (Exception exc) {
			pane.setText(page);
		}
		pages.addTab(page, new JScrollPane(pane));
	}
}
