// Stand-in for the EJS runtime's ControlElement (no registry serves the runtime): the base of a view
// element. A property value is an action ("_model.method()"), a read binding ("%_model.method()%"),
// the name of a public model field (two-way), or a constant. A parent is always an element's name.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import org.colos.ejs.library.control.EjsControl;

public abstract class ControlElement {
	protected EjsControl control;
	protected String name, position = BorderLayout.CENTER;
	private final Map<String, String> bindings = new LinkedHashMap<String, String>(), actions = new HashMap<String, String>();
	private final Map<String, Object> values = new HashMap<String, Object>();

	public void attach(EjsControl control, String name) {
		this.control = control;
		this.name = name;
	}

	public Component getComponent() { return null; }

	public ControlElement setProperty(String property, String value) {
		if (value.startsWith("_model.")) actions.put(property, value);
		else if (!property.equals("parent") && (value.startsWith("%") || control.isField(value))) bindings.put(property, value);
		else setValue(property, value);
		return this;
	}

	/** Sets each bound property whose value has changed since the last update. */
	public void update() {
		for (Map.Entry<String, String> binding : bindings.entrySet()) {
			Object value = control.read(binding.getValue());
			if (!Objects.equals(value, values.put(binding.getKey(), value))) setValue(binding.getKey(), value);
		}
	}

	public void dispose() {}

	protected boolean isBound(String property) { return bindings.containsKey(property); }

	/** The user changed a property: the field it is bound to takes the value, then the action runs. */
	protected void changed(String property, Object value, String action) {
		String binding = bindings.get(property);
		if (binding != null && !binding.startsWith("%")) {
			control.write(binding, value);
			values.put(property, value);
		}
		act(action);
	}

	protected void act(String action) { control.act(actions.get(action)); }

	protected void setValue(String property, Object value) {
		switch (property) {
			case "parent": control.getElement(value.toString()).add(this); break;
			case "position": position = value.toString(); break;
			case "visible": getComponent().setVisible(toBoolean(value)); break;
			case "title": ((JComponent) getComponent()).setBorder(BorderFactory.createTitledBorder(value.toString())); break;
			default: throw new IllegalArgumentException(name + " has no property " + property);
		}
	}

	protected void add(ControlElement child) {
		throw new IllegalArgumentException(name + " holds no elements");
	}

	public static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}

	public static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
	}
}
