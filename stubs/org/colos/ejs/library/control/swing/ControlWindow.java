// Stand-in for the EJS runtime's ControlWindow (no registry serves the runtime): a frame or dialog.
// While windows are kept hidden, a window only remembers whether it should show; it shows when they are
// released. Closing a window whose visibility is bound sets that field false and runs onClosing;
// closing the main window ends the simulation. A disposed window, also by its owner, leaves the registry.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlElement {
	private static boolean keepHidden;
	private static final List<ControlWindow> windows = new CopyOnWriteArrayList<ControlWindow>();
	protected final Window window;
	private final JPanel content = new JPanel(new BorderLayout());
	private boolean wanted, placed;

	protected ControlWindow(Window window) {
		this.window = window;
		((RootPaneContainer) window).setContentPane(content);
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) { closing(); }

			@Override
			public void windowClosed(WindowEvent event) { windows.remove(ControlWindow.this); }
		});
		windows.add(this);
	}

	public static void setKeepHidden(boolean hide) {
		keepHidden = hide;
		for (int pass = 0; pass < 2 && !hide; pass++) // dialogs last, so that they open on top
			for (ControlWindow window : windows) if (window.window instanceof Dialog == (pass == 1)) window.show(window.wanted);
	}

	@Override
	public Component getComponent() { return window; }

	@Override
	protected void add(ControlElement child) { content.add(child.getComponent(), child.position); }

	@Override
	protected void setValue(String property, Object value) {
		String[] pair = value.toString().split(",");
		switch (property) {
			case "visible": show(toBoolean(value)); break;
			case "title":
				if (window instanceof Frame) ((Frame) window).setTitle(value.toString());
				else ((Dialog) window).setTitle(value.toString());
				break;
			case "size": window.setSize(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim())); break;
			case "location": window.setLocation(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim())); break;
			default: super.setValue(property, value);
		}
	}

	private void show(boolean visible) {
		wanted = visible;
		if (keepHidden) return;
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int screen = EjsControl.getDefaultScreen();
		if (visible && !placed && screen >= 0 && screen < screens.length) {
			Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
			window.setLocation(bounds.x + window.getX(), bounds.y + window.getY());
		}
		placed |= visible;
		if (window.isVisible() != visible) window.setVisible(visible);
	}

	private void closing() {
		if (isBound("visible")) {
			show(false);
			changed("visible", false, "onClosing");
		} else if (name.equals(control.getSimulation().getMainWindow())) control.getSimulation().onExit();
		else show(false);
	}

	@Override
	public void dispose() {
		windows.remove(this);
		window.dispose();
	}
}
