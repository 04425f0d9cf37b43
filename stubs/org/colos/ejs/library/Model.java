// Stand-in for the EJS runtime's Model (no registry serves the runtime): the base of a model, with
// the hooks the runtime's Simulation calls and the shortcuts a model uses to drive its simulation.
package org.colos.ejs.library;

import java.text.DecimalFormat;
import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
	public static TranslatorUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;
	protected boolean __shouldBreak;

	public abstract HtmlPageInfo _getHtmlPageInfo(String page, LocaleItem localeItem);
	public abstract String _getClassEjsModel();
	public abstract Set<String> _getClassEjsResources();
	public abstract String _getClassModelDirectory();
	public abstract View _getView();
	public abstract Simulation _getSimulation();
	public abstract int _getPreferredStepsPerDisplay();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _automaticResetSolvers();
	public abstract void _resetSolvers();
	public abstract void _stepModel();
	public abstract void _updateModel();
	public abstract void _readFromViewAfterUpdate();
	public abstract void _freeMemory();

	public Simulation getSimulation() { return _getSimulation(); }

	public void _play() { getSimulation().play(); }

	public void _pause() { getSimulation().pause(); }

	public void _step() { getSimulation().step(); }

	public void _reset() { getSimulation().reset(); }

	public void _initialize() { getSimulation().initialize(); }

	public String _format(double value, String pattern) { return new DecimalFormat(pattern).format(value); }
}
