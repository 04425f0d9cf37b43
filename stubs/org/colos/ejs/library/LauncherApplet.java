// Stand-in for the EJS runtime's LauncherApplet (no registry serves the runtime): the applet a
// model is launched from. With a parent frame, the model's main window is a panel shown inside it.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
	protected Model _model;
	protected Simulation _simulation;
	protected View _view;

	@Override
	public void init() {}

	@Override
	public void start() {
		Component main = _view.getComponent(_simulation.getMainWindow());
		if (getParentFrame() != null && main.getParent() == null) {
			getContentPane().add(main);
			validate();
		}
	}

	public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

	public void _reset() { _model._reset(); }

	public void _initialize() { _model._initialize(); }
}
