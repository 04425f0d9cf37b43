package prileVo;

import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.Simulation;

public class penduloSimplesComSomBRSimulation extends Simulation {

	/**
	 * The view is built first, since it sets the model's _view, which _initialization1 uses
	 * during the reset.
	 */
	public penduloSimplesComSomBRSimulation(penduloSimplesComSomBR _model, String _replaceName, Frame _replaceOwnerFrame, URL _codebase, boolean _launching) {
		super(_model);
		setView(new penduloSimplesComSomBRView(this, _replaceName, _replaceOwnerFrame));
		setMainWindow("principal");
		reset();
	}
}
