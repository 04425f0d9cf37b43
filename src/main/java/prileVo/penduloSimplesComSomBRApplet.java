/*
 * Starts an EJS pendulum simulation as an applet. It turns off optional OSP tools, registers
 * resource paths and four HTML info pages, builds the model, and forwards reset, initialize and
 * stop to it.
 */
package prileVo;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class penduloSimplesComSomBRApplet extends LauncherApplet {
	
	static {
		// Runs once when the class loads, before init, so the tool flags are set before any model
		// is built.
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadExportTool = false;
	}
	

	@Override
	public void init() {
		super.init();
		// Paths are added before the model is constructed, so its resources resolve against the
		// applet root, the code base and the current directory.
		ResourceLoader.addAppletSearchPath("/");
		ResourceLoader.addSearchPath(getCodeBase() + "");
		ResourceLoader.addSearchPath("");
		penduloSimplesComSomBR._addHtmlPageInfo("Apresentação", "_default_", "Apresentação", "./penduloSimplesComSomBR_Intro_1.html");
		penduloSimplesComSomBR._addHtmlPageInfo("Introdução", "_default_", "Introdução", "./penduloSimplesComSomBR_Intro_2.html");
		penduloSimplesComSomBR._addHtmlPageInfo("Atividades", "_default_", "Atividades", "./penduloSimplesComSomBR_Intro_3.html");
		penduloSimplesComSomBR._addHtmlPageInfo("Ajuda", "_default_", "Ajuda", "./penduloSimplesComSomBR_Intro_4.html");
		// With a parent frame, the model is named "principal" and attached to it; otherwise both
		// are null.
		if (this.getParentFrame() != null) {
			_model = new penduloSimplesComSomBR("principal", this.getParentFrame(), this.getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new penduloSimplesComSomBR(null, null, this.getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		// Both branches assign the simulation before this call.
		_simulation.initMoodle();
	}

	@Override
	public void _reset() {
		_model._reset();
	}

	@Override
	public void _initialize() {
		_model._initialize();
	}

	@Override
	public void stop() {
		// Stopping the applet ends the simulation through its exit hook.
		_model.getSimulation().onExit();
	}
}
