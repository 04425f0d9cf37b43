// Stand-in for the EJS runtime's Simulation (no registry serves the runtime): it runs the model on
// an animation thread and keeps the view in step with it.
package org.colos.ejs.library;

import java.awt.EventQueue;

import org.opensourcephysics.display.OSPRuntime;

public abstract class Simulation implements Runnable {
	private final Model model;
	private View view;
	private String mainWindow;
	private volatile Thread thread;
	private boolean ended;

	protected Simulation(Model model) { this.model = model; }

	public Model getModel() { return model; }

	protected void setView(View view) { this.view = view; }

	protected void setMainWindow(String name) { mainWindow = name; }

	public String getMainWindow() { return mainWindow; }

	/** The stand-in reads no files from the runtime's library folder, so the path is not kept. */
	public static void setPathToLibrary(String path) {}

	public static String getEjsString(String key) {
		switch (key) {
			case "ODEError.Continue": return "The ODE solver failed. Ignore further errors of this ODE? (Cancel pauses the simulation.)";
			case "Error": return "Error";
			default: return key;
		}
	}

	/** The launcher options are read by the model itself; no other argument is known here. */
	public void processArguments(String[] args) {}

	/** Plain stand-in: there is no Moodle server to connect to. */
	public void initMoodle() {}

	public boolean isPlaying() { return thread != null; }

	public void play() {
		if (thread != null || ended) return;
		thread = new Thread(this, "Simulation");
		thread.setDaemon(true);
		thread.start();
	}

	public void pause() { thread = null; }

	public void run() {
		Thread me = Thread.currentThread();
		while (thread == me) {
			long start = System.currentTimeMillis();
			step();
			try { Thread.sleep(Math.max(1, 10 - (System.currentTimeMillis() - start))); }
			catch (InterruptedException exc) { return; }
		}
	}

	public void step() {
		synchronized (this) {
			for (int i = 0; i < model._getPreferredStepsPerDisplay(); i++) model._stepModel();
		}
		update();
	}

	public void update() {
		synchronized (this) { model._updateModel(); }
		if (EventQueue.isDispatchThread()) view.update();
		else try { EventQueue.invokeAndWait(view::update); }
		catch (Exception exc) { exc.printStackTrace(); }
	}

	public void reset() {
		pause();
		synchronized (this) {
			model._resetModel();
			model._initializeModel();
		}
		view.resetTraces();
		update();
	}

	public void initialize() {
		synchronized (this) { model._initializeModel(); }
		update();
	}

	public void setEnded() {
		ended = true;
		pause();
	}

	/** Ends the run and closes the windows; the JVM ends too unless in launcher mode or an applet. */
	public void onExit() {
		pause();
		model._freeMemory();
		view.dispose();
		if (!OSPRuntime.isLauncherMode() && model.__theApplet == null) System.exit(0);
	}
}
