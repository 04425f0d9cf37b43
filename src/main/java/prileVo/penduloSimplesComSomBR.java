/*
 * Runs a simple pendulum simulation on the EjsS library's Model and Simulation classes, with
 * optional linear damping and many boolean flags that the view reads next to a list of audio and
 * image resources. The overridden hooks split the work: _resetModel sets every variable,
 * _initializeModel runs the init page and prepares the solvers, _stepModel advances whichever ODE
 * page is enabled and then sets signal flags, and _updateModel recomputes positions, energies and
 * forces from theta and w. Each ODE object copies the model's public fields into its state array
 * before a solver step and writes the results back afterwards. It also reinitializes its solver
 * whenever those fields were changed from outside. UI handlers edit those fields directly, pause
 * or restart the run, and swap the enabled ODE page when damping is toggled, while static methods
 * parse launch arguments and register four description pages.
 */
package prileVo;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.rk.EulerRichardson;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

@SuppressWarnings("all")
public class penduloSimplesComSomBR extends Model {

	static {
		// The translator is a static field inherited from Model; it is created once when this
		// class loads, before any constructor runs.
		__translatorUtil = new TranslatorUtil();
	}

	/**
	 * Cleared only by the -_noSwingView argument; when it is false the constructor leaves control
	 * windows hidden after building the simulation.
	 */
	public static boolean _sSwingView = true;
	
	/**
	 * Stays -1 unless -_serverPort is followed by a parsable integer; a bad or missing value sets
	 * it back to -1.
	 */
	public static int _sServerPort = -1;
	
	public static int _getServerPort() { 
		return _sServerPort; 
	}
	
	/**
	 * Created by the main constructor; _view is the object returned by _getView and used by every
	 * handler that shows descriptions or resets traces.
	 */
	public penduloSimplesComSomBRSimulation _simulation = null;
	public penduloSimplesComSomBRView _view = null;
	
	public penduloSimplesComSomBR _model = this;
	
	/**
	 * Shared by all instances: maps a description page name to the localized versions registered
	 * for it through _addHtmlPageInfo.
	 */
	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
	
	/**
	 * The set for a page is created on first use, so a page whose language code is not recognized
	 * still gets an empty entry; an item is added only when LocaleItem resolves the code to a
	 * non-null item.
	 */
	public static void _addHtmlPageInfo(String page, String language, String langDisplay, String Uri) {
		Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(page);
		if (pageSet == null) {
			pageSet = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(page, pageSet);
		}
		LocaleItem item = LocaleItem.getLocaleItem(language);
		if (item != null)
			pageSet.add(new HtmlPageInfo(item, langDisplay, Uri));
	}
	
	/**
	 * Returns an entry whose locale equals the requested one as soon as it is met; otherwise falls
	 * back to a default-locale entry, or null when the page was never registered or has neither.
	 * With several default entries, the last one seen in HashSet order is kept, and that order is
	 * unspecified.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String page, LocaleItem localeItem) {
		Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(page);
		if (pageSet == null) return null;
		HtmlPageInfo defaultHtmlClassInfo = null;
		for (HtmlPageInfo item: pageSet) {
			if (item.getLocaleItem().isDefaultItem())
				defaultHtmlClassInfo = item;
			if (item.getLocaleItem().equals(localeItem))
				return item;
		}
		return defaultHtmlClassInfo;
	}
	
	@Override
	public HtmlPageInfo _getHtmlPageInfo(String page, LocaleItem localeItem) {
		return _getHtmlPageClassInfo(page,localeItem);
	}
	
	public static String _getEjsModel() { return "/penduloSimplesComSomBR.ejs"; }
	
	public static String _getModelDirectory() { return "" ; }
	
	public static Dimension _getEjsAppletDimension() { return new Dimension(1094,768); }
	
	/**
	 * Builds a new set on every call, holding each audio clip and image the simulation uses; the
	 * paths start with a slash and must match the resource names exactly, including the one with
	 * spaces and parentheses.
	 */
	public static Set<String> _getEjsResources() {
		Set<String> list = new HashSet<String>();
		list.add("/atividades10.wav");
		list.add("/comprimento.wav");
		list.add("/ajuda3.wav");
		list.add("/atividades8.wav");
		list.add("/intro.wav");
		list.add("/intro1.wav");
		list.add("/opcoes.wav");
		list.add("/atividades0.wav");
		list.add("/atividades11.wav");
		list.add("/intro2.wav");
		list.add("/ajuda4.wav");
		list.add("/angulo.wav");
		list.add("/atividades9.wav");
		list.add("/atividades1.wav");
		list.add("/intro3.wav");
		list.add("/GIEDIF.png");
		list.add("/gravidade.wav");
		list.add("/introducao0.wav");
		list.add("/ajuda0.wav");
		list.add("/atividades6.wav");
		list.add("/intro4.wav");
		list.add("/amortecimentohab.wav");
		list.add("/ajuda1.wav");
		list.add("/ajuda2.wav");
		list.add("/atividades7.wav");
		list.add("/intro5.wav");
		list.add("/pessoa1-image.png");
		list.add("/intro6.wav");
		list.add("/atividades4.wav");
		list.add("/atividades5.wav");
		list.add("/eixosdesab.wav");
		list.add("/intro11.wav");
		list.add("/intro7.wav");
		list.add("/FCUP.jpg");
		list.add("/intro10.wav");
		list.add("/pessoa2-image.png");
		list.add("/ajuda5.wav");
		list.add("/intro8.wav");
		list.add("/eixoshab.wav");
		list.add("/intro12.wav");
		list.add("/massa.wav");
		list.add("/atividades2.wav");
		list.add("/amortecimentodesab.wav");
		list.add("/atividades12.wav");
		list.add("/intro9.wav");
		list.add("/atividades13.wav");		
		list.add("/IFIMUP (Custom).png");
		list.add("/EJS-Symbol.gif");
		list.add("/atividades3.wav");
		return list;
	}
	
	/**
	 * Parses the launch options and prepares the runtime for both main and getModelPane; in the
	 * code shown it returns true once setup ends, so callers go on to build the model.
	 */
	public static boolean _common_initialization(String[] _strings) {
		String _lookAndFeel = null;
		boolean _decorateFrames = true, _decorateDialogs = true;
		if (_strings != null) {
			for (int index=0; index<_strings.length; index++) {
				// Options are matched exactly; -_lookAndFeel and -_serverPort take the following
				// argument by advancing index, so that value is not examined again as an option.
				// Unrecognized arguments are skipped here and still reach processArguments in the
				// constructor.
				if (_strings[index].equals("-_lookAndFeel")) 
					_lookAndFeel = _strings[++index];
				else if (_strings[index].equals("-_decorateWindows")) 
					_decorateFrames = _decorateDialogs = true;
				else if (_strings[index].equals("-_doNotDecorateWindows")) 
					_decorateFrames = _decorateDialogs = false;
				else if (_strings[index].equals("-_noSwingView")) 
					_sSwingView = false;
				else if (_strings[index].equals("-_serverPort")) { 
					try {
						// Any exception, whether from a missing value after the flag or a
						// non-numeric one, leaves the port at -1 and prints the trace.
						_sServerPort = Integer.parseInt(_strings[++index]);
					} catch (Exception _exc) { 
						_sServerPort = -1; 
						_exc.printStackTrace(); 
					}
				}
			}
		}
		if (_lookAndFeel != null) OSPRuntime.setLookAndFeel(_decorateFrames, _lookAndFeel);
		// Adds the working directory to the resource search path so that relative resources can
		// also be found from there.
		ResourceLoader.addSearchPath(".");
		boolean _pathSet = false, _ejsMode = false;
		// Launcher mode is switched on only when the property equals the string true; a security
		// exception or any other failure here is ignored.
		try { if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); } catch (Exception _exc) { }
		try { 
			// When the osp_ejs property is present, the library path is set to a fixed directory
			// and _pathSet records success, so the fallback below is skipped.
			if (System.getProperty("osp_ejs") != null) {
				_ejsMode = true;
				Simulation.setPathToLibrary("C:/Users/exampleuser/OneDrive/Área de Trabalho/EJS/EjsS_5.3/bin/" +"config/"); 
				_pathSet = true;
			}
		} catch (Exception _exc) { _pathSet = false; }
		// A missing or non-numeric screen property makes parseInt throw; the exception is
		// swallowed and the default screen stays.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception _exc) {}
		// Runs when osp_ejs was absent or setting the path threw, so the library path ends up set
		// either way.
		if (!_pathSet) 
			Simulation.setPathToLibrary("C:/Users/exampleuser/OneDrive/Área de Trabalho/EJS/EjsS_5.3/bin/config/");

	// Registers the four description pages under the default locale, so _getHtmlPageClassInfo
	// falls back to them for any requested locale; these page names must match the ones passed to
	// setDescriptionPageVisible.
	_addHtmlPageInfo("Apresentação", "_default_", "Apresentação", "./penduloSimplesComSomBR_Intro_1.html");
	_addHtmlPageInfo("Introdução", "_default_", "Introdução", "./penduloSimplesComSomBR_Intro_2.html");
	_addHtmlPageInfo("Atividades", "_default_", "Atividades", "./penduloSimplesComSomBR_Intro_3.html");
	_addHtmlPageInfo("Ajuda", "_default_", "Ajuda", "./penduloSimplesComSomBR_Intro_4.html");
		return true;
	}
	
	/**
	 * The main method.
	 * @param _strings java.lang.String[]
	 */
	public static void main(java.lang.String[] _strings) {
		// If initialization reports failure, a run hosted by the launcher returns quietly instead
		// of ending the JVM.
		if (!_common_initialization(_strings)) {
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new penduloSimplesComSomBR(_strings);
	}

	/**
	 * Embeds the simulation in a frame supplied by the caller: builds a model named principal and
	 * returns its view component of that name, or null when initialization fails; the cast expects
	 * that component to be a JComponent.
	 */
	public static JComponent getModelPane(java.lang.String[] _strings, JFrame frame) {
		if (!_common_initialization(_strings)) return null;
		return (JComponent)  ((new penduloSimplesComSomBR("principal", frame, null, null, _strings, true))._getView().getComponent("principal"));
	}
	/**
	 * The base constructor.
	 */
	public penduloSimplesComSomBR() { this(null, null, null, null, null, false); }

	/**
	 * The base constructor.
	 */
	public penduloSimplesComSomBR(java.lang.String[] _strings) { this(null, null, null, null, _strings, true); }

	/**
	 * The main constructor.
	 */
	public penduloSimplesComSomBR(java.lang.String _name, Frame _frame, URL _codeBase, LauncherApplet _applet, java.lang.String[] _strings, boolean _launching) {
		// Windows stay hidden while the simulation is created and its arguments processed, and
		// they are unhidden below only when the Swing view is enabled.
		ControlWindow.setKeepHidden(true);
		__theArguments = _strings;
		__theApplet = _applet;
		NumberFormat _format = NumberFormat.getInstance();
		if (_format instanceof DecimalFormat) ((DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new penduloSimplesComSomBRSimulation(this, _name, _frame, _codeBase, _launching);
		// The whole argument array is handed to the simulation, including options already consumed
		// by _common_initialization.
		_simulation.processArguments(_strings);
		if (_sSwingView) ControlWindow.setKeepHidden(false);
	}
	
	@Override
	public String _getClassEjsModel() { return _getEjsModel(); }
	
	@Override
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }
	
	@Override
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	
	@Override
	public View _getView() { return _view; }

	@Override
	public Simulation _getSimulation() {	return _simulation; }
	
	/**
	 * One model step per view refresh, so each displayed frame advances time by one dt, 0.01 s by
	 * default.
	 */
	@Override
	public int _getPreferredStepsPerDisplay() {	return 1; }
	
	/**
	 * Restores every model variable to the values in the field declarations and recomputes the
	 * derived ones in dependency order. With angulo 10, theta = 10*PI/180 ≈ 0.1745 rad, x ≈ 0.1736
	 * m, y ≈ -0.9846 m, cin = 0 and pot ≈ 9.8*0.0152 ≈ 0.149 J. The page flags return to undamped
	 * motion only.
	 */
	@Override
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_evolution2 = false;
		_isEnabled_evolution3 = true;
		_isEnabled_constraints1 = true;
		_isEnabled_constraints2 = true;
		m = 1.0;
		l = 0.9998;
		g = 9.8;
		x0 = 0.0;
		y0 = 0.0;
		angulo = 10.0;
		theta = angulo*Math.PI/180;
		w = 0.0;
		alpha = 0.0;
		x = l*Math.sin(theta);
		y = -l*Math.cos(theta);
		t = 0.0;
		dt = 0.01;
		cin = 0.5*m*l*l*w*w;
		// Potential energy is zero when y equals y0 - l, which with y0 = 0 and the pivot at the
		// origin is the lowest point of the swing.
		pot = m*g*(y+l-y0);
		mec = cin+pot;
		peso = -m*g;
		// At rest the tension equals the radial weight component, m*g*cos(theta) ≈ 9.65 N at 10
		// degrees; _constraints1 later adds the m*l*w*w term.
		tracao = m*g*Math.cos(theta);
		pesorad = peso*Math.cos(theta);
		pesotan = peso*Math.sin(theta);
		// The radius grows with the square root of the mass: m = 1 gives 0.2 and m = 4 gives 0.4.
		r = 0.2*Math.sqrt(m);
		mostrarEnergia = false;
		mostrarGraficos = false;
		mostrarForcas = false;
		eixos = false;
		dialogo = true;
		ok = true;
		dialogoOpcoes = false;
		visuIntroducao = false;
		visuAtividades = false;
		visuAjuda = false;
		audioOpcoes = false;
		introducao0 = false;
		introducao1 = false;
		introducao2 = false;
		introducao3 = false;
		introducao4 = false;
		introducao5 = false;
		introducao6 = false;
		introducao7 = false;
		introducao8 = false;
		introducao9 = false;
		introducao10 = false;
		introducao11 = false;
		introducao12 = false;
		atividades0 = false;
		atividades1 = false;
		atividades2 = false;
		atividades3 = false;
		atividades4 = false;
		atividades5 = false;
		atividades6 = false;
		atividades7 = false;
		atividades8 = false;
		atividades9 = false;
		atividades10 = false;
		atividades11 = false;
		atividades12 = false;
		atividades13 = false;
		ajuda0 = false;
		ajuda1 = false;
		ajuda2 = false;
		ajuda3 = false;
		ajuda4 = false;
		ajuda5 = false;
		ajuda6 = false;
		k = 4.71238898038469;
		// b is assigned from k and r only here and in the field declaration, so later mass changes
		// that update r leave b as it is.
		b = k*r;
		amortecimento = false;
		titulo = "Título da janela";
		mensagem = "Mensagem 1";
		mensagem2 = "Mensagem 2";
		tituloOpcoes = "";
		textoOpcoes = "";
		bipeA = false;
		bipeA2 = false;
		bipeequi = false;
		bipeequi2 = false;
		fim = false;
		fim2 = false;
		inicio = false;
		intro = true;
		falaComprimento = false;
		falaMassa = false;
		falaAnguloinicial = false;
		falaGravidade = false;
		falaAmortecimentodesab = false;
		falaAmortecimentohab = false;
		falaEixoshab = false;
		falaEixosdesab = false;
		// New ODE objects are built on every reset. Each constructor registers itself in
		// _privateOdesList under its page name, replacing the earlier entry, and starts with
		// solver errors not ignored.
		_ODEi_evolution1 = new _ODE_evolution1();
		_ODEi_evolution2 = new _ODE_evolution2();
	}
	
	public void _initializeSolvers() {
		// Initializes every registered ODE, including one whose page is disabled, so both solvers
		// start from the current variables.
		for (EjsS_ODE _ode : _privateOdesList.values()) _ode.initializeSolver();
	}
	
	@Override
	public void _initializeModel() {
		// __shouldBreak is inherited state checked between pages; if the init page sets it, solver
		// initialization is skipped for this call.
		__shouldBreak = false;
		if (_isEnabled_initialization1) {
			_initialization1();
		}
		if (__shouldBreak) return;
		_initializeSolvers();
	}
	
	@Override
	public void _automaticResetSolvers() {
		// Flags both solvers to reinitialize from the model variables on their next step, without
		// the user-level reset.
		_ODEi_evolution1.automaticResetSolver();
		_ODEi_evolution2.automaticResetSolver();
	}
	
	@Override
	public void _resetSolvers() {
		// Requests the stronger user reinitialization on each ODE; __privateStep gives it priority
		// over an automatic reset.
		_ODEi_evolution1.resetSolver();
		_ODEi_evolution2.resetSolver();
	}
	
	@Override
	public void _stepModel() {
		__shouldBreak = false;
		// Enable flags are read once into locals, so toggling a page while this step runs does not
		// change which pages it executes. The order is undamped ODE, damped ODE, then _evolution3,
		// which therefore tests the state just produced.
		final boolean _methodChooser_evolution1 = _isEnabled_evolution1;
		final boolean _methodChooser_evolution2 = _isEnabled_evolution2;
		final boolean _methodChooser_evolution3 = _isEnabled_evolution3;
		if (_methodChooser_evolution1) {
			_ODEi_evolution1.step();
		}
		if (__shouldBreak) return;
		if (_methodChooser_evolution2) {
			_ODEi_evolution2.step();
		}
		if (__shouldBreak) return;
		if (_methodChooser_evolution3) {
			_evolution3();
		}
		if (__shouldBreak) return;
	}
	
	@Override
	public void _updateModel() {
		// Both constraint pages recompute the same derived quantities from theta and w; they run
		// in order and stop early if __shouldBreak is set.
		__shouldBreak = false;
		final boolean _methodChooser_constraints1 = _isEnabled_constraints1;
		final boolean _methodChooser_constraints2 = _isEnabled_constraints2;
		if (_methodChooser_constraints1) {
			_constraints1();
		}
		if (__shouldBreak) return;
		if (_methodChooser_constraints2) {
			_constraints2();
		}
		if (__shouldBreak) return;
	}
	
	@Override
	public void _readFromViewAfterUpdate() {}
	
	@Override
	public void _freeMemory() {
		// Marks the simulation ended, drops both ODE objects and asks the JVM to collect garbage.
		getSimulation().setEnded();
		_ODEi_evolution1 = null;
		_ODEi_evolution2 = null;
		java.lang.System.gc();
	}
	
	/**
	 * Filled by the ODE constructors and keyed by page name, SEMamortecimento for the undamped ODE
	 * and COMamortecimento for the damped one; Hashtable rejects null keys.
	 */
	protected Hashtable<String, EjsS_ODE> _privateOdesList = new Hashtable<String, EjsS_ODE>();
	
	public EjsS_ODE _getODE(String _name) {
		// An unknown name yields null; a null name makes Hashtable throw, which is caught and also
		// yields null.
		try { return _privateOdesList.get(_name); }
 		catch (Exception _exc) { return null; } 
	}
	
	public InterpolatorEventSolver _getEventSolver(String _name) {
		// For an unknown name, get returns null and the dereference throws; the catch turns that
		// into a null result.
		try { return _privateOdesList.get(_name).getEventSolver(); }
 		catch (Exception _exc) { return null; }
	}
	
	public void _setSolverClass(String _name, Class<?> solverClass) {
		// Any exception, including one thrown by the ODE while it swaps solvers, is reported as a
		// missing ODE name.
		try { _privateOdesList.get(_name).setSolverClass(solverClass); }
 		catch (Exception _exc) { System.err.println("There is no ODE with this name "+_name); }
	}
	
	public String _setSolverClass(String _name, String _solver) {
		// A null solver name is rejected before the lookup; otherwise the result is the ODE's
		// resolved class name, or null for an unknown ODE or an unrecognized solver name.
		if (_solver==null) {
			System.err.println("Null solver class name!");
			return null;
		}
		try { return _privateOdesList.get(_name).setSolverClass(_solver); }
 		catch (Exception _exc) { System.err.println("There is no ODE with this name "+_name); return null; }
	}
	
	/**
	 * _ODE_evolution1
	 */
	private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
		/**
		 * Undamped integrator with state layout [theta, w, x, y, t]; t is last with rate 1, so the
		 * solver treats it as the independent variable. __pushState, the copy-back in
		 * __privateStep and getRate all depend on this order.
		 */
		private SolverEngine __solver = null;
		private InterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		/**
		 * Owned here and returned by getState; after each solver step the results are read from
		 * this array back into the model fields.
		 */
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		/**
		 * __mustInitialize defers full solver setup to the first step after construction or a
		 * solver class change, while __mustUserReinitialize and __mustReinitialize request the two
		 * kinds of restart handled in __privateStep.
		 */
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustUserReinitialize = false;
		private boolean __mustReinitialize = true;
		
		/**
		 * Starts with Euler-Richardson and registers under SEMamortecimento, the name that
		 * _setPageEnabled and _getODE use.
		 */
		_ODE_evolution1() {
			__solverClass = EulerRichardson.class; 
			__instantiateSolver(); 
			_privateOdesList.put("SEMamortecimento",this);
		}
		
		public InterpolatorEventSolver getEventSolver() { return __eventSolver; }
		
		public void setSolverClass(Class<?> newSolverClass) {
			__solverClass = newSolverClass;
			__instantiateSolver();
		}
	
		/**
		 * Resolves a loose solver name by substring tests on the trimmed, lowercased text, and the
		 * first matching branch wins. Euler-Richardson gives rk.EulerRichardson, plain Euler gives
		 * rk.Euler, RK4 or Runge-Kutta give rk.RK4, Fehlberg 7(8) gives rk.Fehlberg78, Dopri 853
		 * gives rk.Dopri853 and Dormand-Prince 5 gives rk.Dopri5. Unrecognized names print a
		 * message and return null.
		 */
		public String setSolverClass(String newSolverClass) {
			String _solver = "org.opensourcephysics.numerics.ode_solvers.";
			newSolverClass = newSolverClass.trim().toLowerCase();
			if (newSolverClass.indexOf("euler") >= 0) {
				if (newSolverClass.indexOf("rich") >= 0) _solver += "rk.EulerRichardson"; 
				else _solver += "rk.Euler";
			}
			else if (newSolverClass.indexOf("verlet") >= 0)	_solver += "symplectic.VelocityVerlet";
			else if (newSolverClass.indexOf("runge") >= 0) _solver += "rk.RK4";
			else if (newSolverClass.indexOf("rk4") >= 0) _solver += "rk.RK4";
			else if (newSolverClass.indexOf("boga") >= 0) _solver += "rk.BogackiShampine23";
			else if (newSolverClass.indexOf("cash") >= 0) _solver += "rk.CashKarp45";
			else if (newSolverClass.indexOf("fehl") >= 0) {
				if (newSolverClass.indexOf("7") >= 0) _solver += "rk.Fehlberg78"; 
				else _solver += "rk.Fehlberg8";
			}
			else if (newSolverClass.indexOf("dorm") >= 0 || newSolverClass.indexOf("dopri") >= 0) {
				if (newSolverClass.indexOf("8") >= 0) _solver += "rk.Dopri853"; 
				else _solver += "rk.Dopri5";
			}
			else if (newSolverClass.indexOf("radau") >= 0) _solver += "rk.Radau5";
			else {
				System.err.println("There is no solver with this name "+newSolverClass);
				return null;
			}
			// If loading the class fails, the trace is printed and the current solver stays in
			// use, yet the built name is still returned.
			try { setSolverClass(java.lang.Class.forName(_solver)); } 
			catch (Exception e) { e.printStackTrace(); }
			return _solver;
		}
		
		private void __instantiateSolver() {
			// A new zeroed array with one entry per state variable; __pushState then compares
			// against zeros, so any nonzero model value marks a reinitialization.
			__state = new double[5];
			__pushState();
			try {
				// Created through the no-argument constructor; on failure the trace is printed and
				// __solver keeps its previous value.
				__solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			}
			catch (Exception exc) { exc.printStackTrace(); }
			// The wrapper calls back into this object for state and rates. A new wrapper is made
			// each time, so settings on the old one are lost until initializeSolver runs again,
			// which __mustInitialize forces on the next step.
			__eventSolver = new InterpolatorEventSolver(__solver,this);
			__mustInitialize = true;
		}
		
		public void setEnabled(boolean _enabled) { __isEnabled = _enabled; }
		
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
		
		public double getInternalStepSize() { return __eventSolver.getInternalStepSize(); }
		
		public boolean isAccelerationIndependentOfVelocity() { return false; }
		
		/**
		 * Copies the model into the state, then prepares the wrapper with dt as its step: no best
		 * interpolation, at most 10000 internal steps, no events, no first-step estimate, and
		 * errors reported by code instead of exceptions, which __privateStep checks after each
		 * call. The reinitialize flag makes the first step restart from this state.
		 */
		public void initializeSolver() {
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.removeAllEvents();
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		
		private void __pushState() {
			int _ii = 0;
			// Copies theta, w, x, y and t into the state and flags a reinitialization when any of
			// them differs from the value left by the last step. Dragging the angle slider changes
			// theta, for example, so the solver restarts from the new angle rather than reusing
			// its internal data.
			if (__state[_ii]!=penduloSimplesComSomBR.this.theta) __mustReinitialize = true; 
			__state[_ii++] = penduloSimplesComSomBR.this.theta; 
			if (__state[_ii]!=penduloSimplesComSomBR.this.w) __mustReinitialize = true; 
			__state[_ii++] = penduloSimplesComSomBR.this.w; 
			if (__state[_ii]!=penduloSimplesComSomBR.this.x) __mustReinitialize = true; 
			__state[_ii++] = penduloSimplesComSomBR.this.x; 
			if (__state[_ii]!=penduloSimplesComSomBR.this.y) __mustReinitialize = true; 
			__state[_ii++] = penduloSimplesComSomBR.this.y; 
			if (__state[_ii]!=penduloSimplesComSomBR.this.t) __mustReinitialize = true; 
			__state[_ii++] = penduloSimplesComSomBR.this.t; 
		}
		
		/**
		 * Both resets only set flags that the next step acts on, and a user reset outranks an
		 * automatic one there.
		 */
		public void resetSolver() { __mustUserReinitialize = true; }
		
		public void automaticResetSolver() { __mustReinitialize = true; }
		
		/**
		 * Once the user answers Yes, errors from this ODE are neither printed nor shown until a
		 * reset builds a new ODE object; Cancel pauses the run and No carries on. Whenever the
		 * dialog appears, the solver restarts on the next step.
		 */
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int response = JOptionPane.showConfirmDialog(penduloSimplesComSomBR.this._view.getComponent(penduloSimplesComSomBR.this._simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION );
			if (response == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (response == JOptionPane.CANCEL_OPTION) penduloSimplesComSomBR.this._pause();
			__mustReinitialize = true;
		}
		
		public double step() { return __privateStep(false); }
		
		public double solverStep() { return __privateStep(true); }
		
		/**
		 * Returns 0 without touching the model when the ODE is disabled or dt is 0. dt may be
		 * negative during a step back, so the step size is reapplied on every call, and the
		 * copy-back order must mirror __pushState. The result is whatever the wrapper's step or
		 * maxStep returns.
		 */
		private double __privateStep(boolean forceMaximum) {
			if (!__isEnabled) return 0;
			if (dt==0) return 0;
			if (__mustInitialize) initializeSolver();
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000); 
			__pushState();
			// A user reset also clears the automatic flag, so only one restart happens per step.
			if (__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			else if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			// forceMaximum, set only by solverStep, selects maxStep; step uses the ordinary step
			// of the wrapper.
			double _stepsThatWereTaken = forceMaximum? __eventSolver.maxStep(): __eventSolver.step();
			int _ii = 0;
			penduloSimplesComSomBR.this.theta = __state[_ii++]; 
			penduloSimplesComSomBR.this.w = __state[_ii++]; 
			penduloSimplesComSomBR.this.x = __state[_ii++]; 
			penduloSimplesComSomBR.this.y = __state[_ii++]; 
			penduloSimplesComSomBR.this.t = __state[_ii++]; 
			// Step errors are checked after the results are copied back, so the model already
			// holds whatever state the wrapper left.
			if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			return _stepsThatWereTaken;
		}
		
		public double[] getState() {
			return __state; 
		}
		
		/**
		 * Pendulum equation theta' = w and w' = -g*sin(theta)/l; at 10 degrees with g = 9.8 and l
		 * = 0.9998, w' ≈ -1.702 rad/s². The x and y entries receive l*cos(theta) and l*sin(theta)
		 * as rates, while the constraint pages set x and y from theta. vw and vxy are model fields
		 * written on every evaluation, so they hold values from the latest state the solver passed
		 * in.
		 */
		public void getRate(double[] _state, double[] _rate) {
			_rate[_rate.length-1] = 0; // independent variable 
			int _ii = -1;
			double theta = _state[++_ii]; 
			double w = _state[++_ii]; 
			vw = w*l;
			vxy = Math.sqrt(vx*vx+vy*vy);
			_ii=0;
			_rate[_ii++] = w;
			_rate[_ii++] = -g*Math.sin(theta)/l;
			_rate[_ii++] = l*Math.cos(theta);
			_rate[_ii++] = l*Math.sin(theta);
			_rate[_ii++] = 1;
		}
		
	};
	
	/**
	 * _ODE_evolution2
	 */
	private class _ODE_evolution2 implements EjsS_ODE, VelocityVerletSavvy {
		/**
		 * Damped integrator with state [theta, w, t], where t comes last with rate 1 as the
		 * independent variable. It registers as COMamortecimento, and that page starts off and is
		 * switched on by the damping toggle.
		 */
		private SolverEngine __solver = null;
		private InterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustUserReinitialize = false;
		private boolean __mustReinitialize = true;
		
		_ODE_evolution2() {
			__solverClass = EulerRichardson.class; 
			__instantiateSolver(); 
			_privateOdesList.put("COMamortecimento",this);
		}
		
		public InterpolatorEventSolver getEventSolver() { return __eventSolver; }
		
		public void setSolverClass(Class<?> newSolverClass) {
			__solverClass = newSolverClass;
			__instantiateSolver();
		}
	
		public String setSolverClass(String newSolverClass) {
			String _solver = "org.opensourcephysics.numerics.ode_solvers.";
			newSolverClass = newSolverClass.trim().toLowerCase();
			if (newSolverClass.indexOf("euler") >= 0) {
				if (newSolverClass.indexOf("rich") >= 0) _solver += "rk.EulerRichardson"; 
				else _solver += "rk.Euler";
			}
			else if (newSolverClass.indexOf("verlet") >= 0)	_solver += "symplectic.VelocityVerlet";
			else if (newSolverClass.indexOf("runge") >= 0) _solver += "rk.RK4";
			else if (newSolverClass.indexOf("rk4") >= 0) _solver += "rk.RK4";
			else if (newSolverClass.indexOf("boga") >= 0) _solver += "rk.BogackiShampine23";
			else if (newSolverClass.indexOf("cash") >= 0) _solver += "rk.CashKarp45";
			else if (newSolverClass.indexOf("fehl") >= 0) {
				if (newSolverClass.indexOf("7") >= 0) _solver += "rk.Fehlberg78"; 
				else _solver += "rk.Fehlberg8";
			}
			else if (newSolverClass.indexOf("dorm") >= 0 || newSolverClass.indexOf("dopri") >= 0) {
				if (newSolverClass.indexOf("8") >= 0) _solver += "rk.Dopri853"; 
				else _solver += "rk.Dopri5";
			}
			else if (newSolverClass.indexOf("radau") >= 0) _solver += "rk.Radau5";
			else {
				System.err.println("There is no solver with this name "+newSolverClass);
				return null;
			}
			try { setSolverClass(java.lang.Class.forName(_solver)); } 
			catch (Exception e) { e.printStackTrace(); }
			return _solver;
		}
		
		private void __instantiateSolver() {
			// Three entries to match the smaller state, because x and y are not integrated by this
			// ODE.
			__state = new double[3];
			__pushState();
			try {
				__solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			}
			catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new InterpolatorEventSolver(__solver,this);
			__mustInitialize = true;
		}
		
		public void setEnabled(boolean _enabled) { __isEnabled = _enabled; }
		
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
		
		public double getInternalStepSize() { return __eventSolver.getInternalStepSize(); }
		
		public boolean isAccelerationIndependentOfVelocity() { return false; }
		
		public void initializeSolver() {
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.removeAllEvents();
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			// Unlike the undamped ODE, tolerances of 1e-5 are set here and again on every step;
			// they matter for adaptive solver classes.
			__eventSolver.setTolerances(1e-5, 1e-5);
			__mustReinitialize = true;
			__mustInitialize = false;
		}
		
		private void __pushState() {
			int _ii = 0;
			// Only theta, w and t are compared and copied, so a change to x or y alone does not
			// trigger a reinitialization here.
			if (__state[_ii]!=penduloSimplesComSomBR.this.theta) __mustReinitialize = true; 
			__state[_ii++] = penduloSimplesComSomBR.this.theta; 
			if (__state[_ii]!=penduloSimplesComSomBR.this.w) __mustReinitialize = true; 
			__state[_ii++] = penduloSimplesComSomBR.this.w; 
			if (__state[_ii]!=penduloSimplesComSomBR.this.t) __mustReinitialize = true; 
			__state[_ii++] = penduloSimplesComSomBR.this.t; 
		}
		
		public void resetSolver() { __mustUserReinitialize = true; }
		
		public void automaticResetSolver() { __mustReinitialize = true; }
		
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int response = JOptionPane.showConfirmDialog(penduloSimplesComSomBR.this._view.getComponent(penduloSimplesComSomBR.this._simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION );
			if (response == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (response == JOptionPane.CANCEL_OPTION) penduloSimplesComSomBR.this._pause();
			__mustReinitialize = true;
		}
		
		public double step() { return __privateStep(false); }
		
		public double solverStep() { return __privateStep(true); }
		
		private double __privateStep(boolean forceMaximum) {
			if (!__isEnabled) return 0;
			if (dt==0) return 0;
			if (__mustInitialize) initializeSolver();
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000); 
			__eventSolver.setTolerances(1e-5, 1e-5);
			__pushState();
			if (__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			else if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			double _stepsThatWereTaken = forceMaximum? __eventSolver.maxStep(): __eventSolver.step();
			int _ii = 0;
			// Only three values come back, and x and y are left to the constraint pages.
			penduloSimplesComSomBR.this.theta = __state[_ii++]; 
			penduloSimplesComSomBR.this.w = __state[_ii++]; 
			penduloSimplesComSomBR.this.t = __state[_ii++]; 
			if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			return _stepsThatWereTaken;
		}
		
		public double[] getState() {
			return __state; 
		}
		
		/**
		 * Adds linear damping: w' = -b*vw/m - g*sin(theta)/l, with vw = w*l computed just above
		 * from the same state. With w = 1 rad/s, l = 0.9998 and m = 1, the damping term is
		 * -b*0.9998 on top of the gravity term.
		 */
		public void getRate(double[] _state, double[] _rate) {
			_rate[_rate.length-1] = 0; // independent variable 
			int _ii = -1;
			double theta = _state[++_ii]; 
			double w = _state[++_ii]; 
			vw = w*l;
			vxy = Math.sqrt(vx*vx+vy*vy);
			_ii=0;
			_rate[_ii++] = w;
			_rate[_ii++] = -b*vw/m-g*Math.sin(theta)/l;
			_rate[_ii++] = 1;
		}
		
	};
	
	/**
	 * Sets three signal flags from the state just stepped: bipeA when |w| < 0.04 rad/s, bipeequi
	 * when |theta| < 0.015 rad (about 0.86 degrees), and fim when theta is in that band and |vw| <
	 * 0.01 m/s. All bounds are strict, so theta = 0.015 sets neither bipeequi nor fim, while theta
	 * = 0.01 with vw = 0.005 sets both.
	 */
	public void _evolution3() {
		if(Math.abs(w)<0.04){
					bipeA = true;
				}
				else{
					bipeA = false;
				}
				if(theta<0.015 && theta>-0.015){
					bipeequi = true;
				}
				else{
					bipeequi = false;
				}
				if(theta<0.015 && theta>-0.015 && Math.abs(vw)<0.01){
					fim = true;
				}
				else{
					fim = false;
				}
	}
	
	/**
	 * Recomputes derived quantities from theta, w and the parameters: the bob position with the
	 * pivot at (0,0), the energies with potential zero at y = y0 - l, the weight components, and
	 * tension as -pesorad + m*l*w*w. At the bottom with w = 1 rad/s and m = 1, pesorad = -9.8, so
	 * tracao ≈ 9.8 + 0.9998 ≈ 10.80 N.
	 */
	public void _constraints1() {
		x = l*Math.sin(theta);
		y = -l*Math.cos(theta);
		vx = l*Math.cos(theta);
		vy = l*Math.sin(theta);
		vxy = Math.sqrt(vx*vx+vy*vy);
		alpha = -g*Math.sin(theta)/l;
		pot = m*g*(y+l-y0);
		cin = 0.5*m*l*l*w*w;
		mec = cin+pot;
		peso = -m*g;
		pesorad = peso*Math.cos(theta);
		pesotan = peso*Math.sin(theta);
		tracao = -pesorad+m*l*w*w;
		r = 0.2*Math.sqrt(m);
	}
	
	/**
	 * Same computation as _constraints1 on a separate page, so the derived values are still
	 * refreshed when only this page is enabled.
	 */
	public void _constraints2() {
		x = l*Math.sin(theta);
		y = -l*Math.cos(theta);
		vx = l*Math.cos(theta);
		vy = l*Math.sin(theta);
		vxy = Math.sqrt(vx*vx+vy*vy);
		alpha = -g*Math.sin(theta)/l;
		pot = m*g*(y+l-y0);
		cin = 0.5*m*l*l*w*w;
		mec = cin+pot;
		peso = -m*g;
		pesorad = peso*Math.cos(theta);
		pesotan = peso*Math.sin(theta);
		tracao = -pesorad+m*l*w*w;
		r = 0.2*Math.sqrt(m);
	}
	
	/**
	 * Restarts from the chosen angle without a full reset: traces cleared, solvers flagged for
	 * user reinitialization, time and speed zeroed, and the run paused. x and y are not recomputed
	 * here, but the solvers pick up the new theta, w and t through __pushState on their next step.
	 */
	public void repetir() {
		_view.resetTraces();
		_resetSolvers();
		t = 0;
		w = 0;
		theta = angulo*Math.PI/180;
		alpha = 0;
		_pause();
	}
	
	/**
	 * The view draws with a vertical offset of 2.0: the string starts at y0 + 2 and its size
	 * reaches the bob, whose drawn height is y + 2.
	 */
	public double _method_for_fio_y() {
		return y0+2.0;
	}
	
	public double _method_for_fio_sizeX() {
		return x-x0;
	}
	
	public double _method_for_fio_sizeY() {
		return y-y0;
	}
	
	public double _method_for_bola_y() {
		return y+2.0;
	}
	
	/**
	 * The drawn size is half the radius, so m = 1 gives r = 0.2 and a size of 0.1.
	 */
	public double _method_for_bola_sizeX() {
		return r/2;
	}
	
	public double _method_for_bola_sizeY() {
		return r/2;
	}
	
	/**
	 * Grabbing the bob pauses the run, and releasing it zeroes w so that motion resumes from rest.
	 */
	public void _method_for_bola_pressAction() {
		_pause();
	}
	
	public void _method_for_bola_releaseAction() {
		w = 0;
	}
	
	/**
	 * dt is set back to 0.01 after playing, because a step back leaves it negative.
	 */
	public void _method_for_playPause_actionOn() {
		_play();
				dt = 0.01;
				bipeA = true;
	}
	
	public void _method_for_playPause_actionOff() {
		_pause();
	}
	
	/**
	 * Steps once backwards: dt becomes -0.01 and the solvers are user-reset so they restart from
	 * the current state. dt stays negative until play or step forward sets it back.
	 */
	public void _method_for_stepback_action() {
		dt = -0.01;
		_resetSolvers();
		_step();
	}
	
	public void _method_for_stepfoward_action() {
		dt = 0.01;
		_resetSolvers();
		_step();
	}
	
	/**
	 * _resetModel sets dialogo and intro to true, so clearing them after _reset keeps a restart
	 * from bringing back the welcome state.
	 */
	public void _method_for_reiniciar_action() {
		_reset();
		dialogo = false;
		intro = false;
	}
	
	public void _method_for_resetar_action() {
		repetir();
	}
	
	/**
	 * Opens the options dialog state and shows the four description pages registered in
	 * _common_initialization.
	 */
	public void _method_for_Opcoes_action() {
		dialogoOpcoes = true;
		tituloOpcoes = "Opções";
		textoOpcoes = "Clique em um dos botões abaixo para abrir a apresentação da simulação, ''Introdução'', ''Atividades'' ou ''Ajuda''.";
		audioOpcoes = true;
		_view.showDescription(true);
		_view.setDescriptionPageVisible("Apresentação", true);
		_view.setDescriptionPageVisible("Introdução", true);
		_view.setDescriptionPageVisible("Atividades", true);
		_view.setDescriptionPageVisible("Ajuda", true);
	}
	
	/**
	 * Slider pattern shared by the length, mass, angle and gravity controls: the speech flag is
	 * false while dragging and true once the action fires.
	 */
	public void _method_for_tamanho_do_fio_dragaction() {
		falaComprimento = false;
	}
	
	public void _method_for_tamanho_do_fio_action() {
		falaComprimento = true;
	}
	
	public void _method_for_massa_da_bola_dragaction() {
		falaMassa = false;
	}
	
	public void _method_for_massa_da_bola_action() {
		// Only the release action recomputes r, so while the mass is dragged the radius keeps its
		// old value.
		r = 0.2*Math.sqrt(m);
		falaMassa = true;
	}
	
	/**
	 * Restarts motion from the new angle while dragging: time and speed go to zero, traces are
	 * cleared, and position and energies are recomputed. At 30 degrees, theta ≈ 0.5236 rad, x ≈
	 * 0.4999 m, y ≈ -0.8659 m and pot ≈ 9.8*0.1339 ≈ 1.31 J; cin is 0 because w was just zeroed.
	 */
	public void _method_for_angulo_inicial_dragaction() {
		t = 0;
			w = 0;
			theta = angulo*Math.PI/180;
			_view.resetTraces();
			x = l*Math.sin(theta);
			y = -l*Math.cos(theta);
			pot = m*g*(y+l-y0);
			cin = 0.5*m*l*l*w*w;
		falaAnguloinicial = false;
	}
	
	/**
	 * Same restart as the drag handler, then the speech flag is raised.
	 */
	public void _method_for_angulo_inicial_action() {
		t = 0;
			w = 0;
			theta = angulo*Math.PI/180;
			_view.resetTraces();
			x = l*Math.sin(theta);
			y = -l*Math.cos(theta);
			pot = m*g*(y+l-y0);
			cin = 0.5*m*l*l*w*w;
		falaAnguloinicial = true;
	}
	
	public void _method_for_gravidade_dragaction() {
		falaGravidade = false;
	}
	
	public void _method_for_gravidade_action() {
		falaGravidade = true;
	}
	
	/**
	 * Turning this toggle on enables damping: the undamped page is disabled and the damped one
	 * enabled. Each _setPageEnabled call flags both solvers for reinitialization, so the damped
	 * ODE starts from the current theta, w and t.
	 */
	public void _method_for_Sem_amortecimento_actionon() {
		amortecimento = true;
		_setPageEnabled("SEMamortecimento",false);
		_setPageEnabled("COMamortecimento",true);
		falaAmortecimentohab = true;
		falaAmortecimentodesab = false;
	}
	
	/**
	 * Swaps back to the undamped ODE and sets the matching speech flags.
	 */
	public void _method_for_Sem_amortecimento_actionoff() {
		amortecimento = false;
		_setPageEnabled("SEMamortecimento",true);
		_setPageEnabled("COMamortecimento",false);
		falaAmortecimentohab = false;
		falaAmortecimentodesab = true;
	}
	
	/**
	 * Only the speech flags change here, and eixos is not touched by these handlers.
	 */
	public void _method_for_Habilitar_eixos_actionon() {
		falaEixoshab = true;
		falaEixosdesab = false;
	}
	
	public void _method_for_Habilitar_eixos_actionoff() {
		falaEixoshab = false;
		falaEixosdesab = true;
	}
	
	/**
	 * _format with pattern 0.00 shows two decimals, so t = 1.234 displays as 1.23.
	 */
	public String _method_for_textoTempo_text() {
		return "Tempo (s) = "+_format(t,"0.00");
	}
	
	public String _method_for_textoX_text() {
		return "Posição horizontal (m) = "+_format(x,"0.00");
	}
	
	/**
	 * Applies the same 2.0 drawing offset, so the bob hanging at y = -0.9998 displays 1.00.
	 */
	public String _method_for_textoY_text() {
		return "Posição vertical (m) = "+_format(y+2.0,"0.00");
	}
	
	/**
	 * vw is w*l from the latest rate evaluation, the tangential speed in m/s.
	 */
	public String _method_for_textoVelocidade_text() {
		return "Velocidade (m/s) = "+_format(vw,"0.00");
	}
	
	public double _method_for_y_variable() {
		return y+2.0;
	}
	
	/**
	 * Dismisses the welcome dialog and blanks the second message.
	 */
	public void _method_for_Ok_action() {
		dialogo = false;
							intro = false;
							ok = false;
							mensagem2 = "";
	}
	
	/**
	 * Hides the description window and clears the options audio flag and the section flags listed
	 * here.
	 */
	public void _method_for_dialogo_opcoes_onClosing() {
		_view.showDescription(false);
					audioOpcoes = false;
					introducao0 = false;
					introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					atividades0 = false;
					atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					ajuda0 = false;
					ajuda1 = false;
					ajuda2 = false;
					ajuda3 = false;
					ajuda4 = false;
					ajuda5 = false;
					ajuda6 = false;
					_view.showDescription(false);
	}
	
	public void _method_for_apresentacao_botao_action() {
		_view.showDescription(true);
	}
	
	/**
	 * Each section button selects exactly one of visuIntroducao, visuAtividades and visuAjuda and
	 * one of the matching zero-numbered flags, clears audioOpcoes and shows the description.
	 */
	public void _method_for_introducao_botao_action() {
		visuAtividades = false;
					visuIntroducao = true;
					visuAjuda = false;
					tituloOpcoes = "Introdução.";
					textoOpcoes = "Clique em um dos botões para reproduzir o áudio da página ''INTRODUÇÃO''.";
					atividades0 = false;
					ajuda0 = false;
					introducao0 = true;
					audioOpcoes = false;
					_view.showDescription(true);
	}
	
	public void _method_for_atividades_botao_action() {
		visuAtividades = true;
					visuIntroducao = false;
					visuAjuda = false;
					tituloOpcoes = "Atividades";
					textoOpcoes = "Clique em um dos botões para reproduzir o áudio da página ''ATIVIDADES''.";
					atividades0 = true;
					ajuda0 = false;
					introducao0 = false;
					audioOpcoes = false;
					_view.showDescription(true);
	}
	
	public void _method_for_ajuda_botao_action() {
		visuAtividades = false;
					visuIntroducao = false;
					visuAjuda = true;
					tituloOpcoes = "Ajuda.";
					textoOpcoes = "Clique em um dos botões para reproduzir o áudio da página ''AJUDA''.";
					atividades0 = false;
					ajuda0 = true;
					introducao0 = false;
					audioOpcoes = false;
					_view.showDescription(true);
	}
	
	/**
	 * Clip handlers within a section exclude each other: turning one on clears the others numbered
	 * 1 to 12 and leaves introducao0 as it is, while turning it off clears only its own flag.
	 */
	public void _method_for_intro1_actionOn() {
		introducao1 = true;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro1_actionOff() {
		introducao1 = false;
	}
	
	public void _method_for_intro2_actionOn() {
		introducao1 = false;
					introducao2 = true;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro2_actionOff() {
		introducao2 = false;
	}
	
	public void _method_for_intro3_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = true;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro3_actionOff() {
		introducao3 = false;
	}
	
	public void _method_for_intro4_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = true;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro4_actionOff() {
		introducao4 = false;
	}
	
	public void _method_for_intro5_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = true;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro5_actionOff() {
		introducao5 = false;
	}
	
	public void _method_for_intro6_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = true;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro6_actionOff() {
		introducao6 = false;
	}
	
	public void _method_for_intro7_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = true;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro7_actionOff() {
		introducao7 = false;
	}
	
	public void _method_for_intro8_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = true;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro8_actionOff() {
		introducao8 = false;
	}
	
	public void _method_for_intro9_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = true;
					introducao10 = false;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro9_actionOff() {
		introducao9 = false;
	}
	
	public void _method_for_intro10_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = true;
					introducao11 = false;
					introducao12 = false;
	}
	
	public void _method_for_intro10_actionOff() {
		introducao10 = false;
	}
	
	public void _method_for_intro11_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = true;
					introducao12 = false;
	}
	
	public void _method_for_intro11_actionOff() {
		introducao11 = false;
	}
	
	public void _method_for_intro12_actionOn() {
		introducao1 = false;
					introducao2 = false;
					introducao3 = false;
					introducao4 = false;
					introducao5 = false;
					introducao6 = false;
					introducao7 = false;
					introducao8 = false;
					introducao9 = false;
					introducao10 = false;
					introducao11 = false;
					introducao12 = true;
	}
	
	public void _method_for_intro12_actionOff() {
		introducao12 = false;
	}
	
	/**
	 * Same exclusion over atividades1 to atividades13; atividades0 is left unchanged.
	 */
	public void _method_for_atividades1_actionOn() {
		atividades1 = true;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades1_actionOff() {
		atividades1 = false;
	}
	
	public void _method_for_atividades2_actionOn() {
		atividades1 = false;
					atividades2 = true;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades2_actionOff() {
		atividades2 = false;
	}
	
	public void _method_for_atividades3_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = true;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades3_actionOff() {
		atividades3 = false;
	}
	
	public void _method_for_atividades4_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = true;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades4_actionOff() {
		atividades4 = false;
	}
	
	public void _method_for_atividades5_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = true;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades5_actionOff() {
		atividades5 = false;
	}
	
	public void _method_for_atividades6_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = true;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades6_actionOff() {
		atividades6 = false;
	}
	
	public void _method_for_atividades7_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = true;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades7_actionOff() {
		atividades7 = false;
	}
	
	public void _method_for_atividades8_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = true;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades8_actionOff() {
		atividades8 = false;
	}
	
	public void _method_for_atividades9_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = true;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades9_actionOff() {
		atividades9 = false;
	}
	
	public void _method_for_atividades10_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = true;
					atividades11 = false;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades10_actionOff() {
		atividades10 = false;
	}
	
	public void _method_for_atividades11_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = true;
					atividades12 = false;
					atividades13 = false;
	}
	
	public void _method_for_atividades11_actionOff() {
		atividades11 = false;
	}
	
	public void _method_for_atividades12_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = true;
					atividades13 = false;
	}
	
	public void _method_for_atividades12_actionOff() {
		atividades12 = false;
	}
	
	public void _method_for_atividades13_actionOn() {
		atividades1 = false;
					atividades2 = false;
					atividades3 = false;
					atividades4 = false;
					atividades5 = false;
					atividades6 = false;
					atividades7 = false;
					atividades8 = false;
					atividades9 = false;
					atividades10 = false;
					atividades11 = false;
					atividades12 = false;
					atividades13 = true;
	}
	
	public void _method_for_atividades13_actionOff() {
		atividades13 = false;
	}
	
	/**
	 * The help handlers also clear ajuda0 when a clip is selected, unlike the introduction and
	 * activity handlers; ajuda6 is not touched.
	 */
	public void _method_for_ajuda1_actionOn() {
		ajuda0 = false;
					ajuda1 = true;
					ajuda2 = false;
					ajuda3 = false;
					ajuda4 = false;
					ajuda5 = false;
	}
	
	public void _method_for_ajuda1_actionOff() {
		ajuda1 = false;
	}
	
	public void _method_for_ajuda2_actionOn() {
		ajuda0 = false;
					ajuda1 = false;
					ajuda2 = true;
					ajuda3 = false;
					ajuda4 = false;
					ajuda5 = false;
	}
	
	public void _method_for_ajuda2_actionOff() {
		ajuda2 = false;
	}
	
	public void _method_for_ajuda3_actionOn() {
		ajuda0 = false;
					ajuda1 = false;
					ajuda2 = false;
					ajuda3 = true;
					ajuda4 = false;
					ajuda5 = false;
	}
	
	public void _method_for_ajuda3_actionOff() {
		ajuda3 = false;
	}
	
	public void _method_for_ajuda4_actionOn() {
		ajuda0 = false;
					ajuda1 = false;
					ajuda2 = false;
					ajuda3 = false;
					ajuda4 = true;
					ajuda5 = false;
	}
	
	public void _method_for_ajuda4_actionOff() {
		ajuda4 = false;
	}
	
	public void _method_for_ajuda5_actionOn() {
		ajuda0 = false;
					ajuda1 = false;
					ajuda2 = false;
					ajuda3 = false;
					ajuda4 = false;
					ajuda5 = true;
	}
	
	public void _method_for_ajuda5_actionOff() {
		ajuda5 = false;
	}
	
	/**
	 * Initializers run in declaration order, so theta uses angulo, and x, y, the energies and the
	 * forces use values declared before them; they match what _resetModel assigns. vx, vy, vxy and
	 * vw start at 0 until the first update or rate evaluation.
	 */
	public double m = 1.0, l = 0.9998, g = 9.8, x0 = 0.0, y0 = 0.0, angulo = 10.0, theta = angulo*Math.PI/180, w = 0.0, alpha = 0.0, x = l*Math.sin(theta), y = -l*Math.cos(theta), vx, vy, vxy, vw, t = 0.0, dt = 0.01, cin = 0.5*m*l*l*w*w, pot = m*g*(y+l-y0), mec = cin+pot, peso = -m*g, tracao = m*g*Math.cos(theta), pesorad = peso*Math.cos(theta), pesotan = peso*Math.sin(theta), r = 0.2*Math.sqrt(m);
	/**
	 * Display and audio flags read by the view; in this group only dialogo and ok start true.
	 */
	public boolean mostrarEnergia = false, mostrarGraficos = false, mostrarForcas = false, eixos = false, dialogo = true, ok = true, dialogoOpcoes = false, visuIntroducao = false, visuAtividades = false, visuAjuda = false, audioOpcoes = false, introducao0 = false, introducao1 = false, introducao2 = false, introducao3 = false, introducao4 = false, introducao5 = false, introducao6 = false, introducao7 = false, introducao8 = false, introducao9 = false, introducao10 = false, introducao11 = false, introducao12 = false, atividades0 = false, atividades1 = false, atividades2 = false, atividades3 = false, atividades4 = false, atividades5 = false, atividades6 = false, atividades7 = false, atividades8 = false, atividades9 = false, atividades10 = false, atividades11 = false, atividades12 = false, atividades13 = false, ajuda0 = false, ajuda1 = false, ajuda2 = false, ajuda3 = false, ajuda4 = false, ajuda5 = false, ajuda6 = false;
	/**
	 * b is fixed from k and the radius at construction, and _resetModel repeats the same
	 * derivation.
	 */
	public double k = 4.71238898038469, b = k*r;
	public boolean amortecimento = false;
	/**
	 * Placeholder texts; _initialization1 replaces the title and both messages, and the section
	 * handlers set the option texts.
	 */
	public String titulo = "Título da janela", mensagem = "Mensagem 1", mensagem2 = "Mensagem 2", tituloOpcoes = "", textoOpcoes = "";
	/**
	 * intro is the only flag in this group that starts true.
	 */
	public boolean bipeA = false, bipeA2 = false, bipeequi = false, bipeequi2 = false, fim = false, fim2 = false, inicio = false, intro = true, falaComprimento = false, falaMassa = false, falaAnguloinicial = false, falaGravidade = false, falaAmortecimentodesab = false, falaAmortecimentohab = false, falaEixoshab = false, falaEixosdesab = false;
	
	/**
	 * Page switches read by _initializeModel, _stepModel and _updateModel; the damped ODE page
	 * starts off, so only the undamped ODE runs until damping is toggled.
	 */
	private boolean _isEnabled_initialization1 = true, _isEnabled_evolution1 = true, _isEnabled_evolution2 = false, _isEnabled_evolution3 = true, _isEnabled_constraints1 = true, _isEnabled_constraints2 = true; 
	private _ODE_evolution1 _ODEi_evolution1;
	private _ODE_evolution2 _ODEi_evolution2;

	/**
	 * Maps a page name to its enable flag by exact string match: sons controls _evolution3, and
	 * the two FIXREL names control the constraint pages. Toggling either ODE page also flags both
	 * solvers for automatic reinitialization, and an unknown name only prints a warning.
	 */
	public void _setPageEnabled(String _pageName, boolean enable) {
		boolean _found = false;
		if ("Init Page".equals(_pageName)) { _found = true; _isEnabled_initialization1 = enable; }
		if ("SEMamortecimento".equals(_pageName)) { _found = true; _isEnabled_evolution1 = enable; _automaticResetSolvers(); }
		if ("COMamortecimento".equals(_pageName)) { _found = true; _isEnabled_evolution2 = enable; _automaticResetSolvers(); }
		if ("sons".equals(_pageName)) { _found = true; _isEnabled_evolution3 = enable; }
		if ("SEMamortecimentoFIXREL".equals(_pageName)) { _found = true; _isEnabled_constraints1 = enable; }
		if ("COMamortecimentoFIXREL".equals(_pageName)) { _found = true; _isEnabled_constraints2 = enable;}
		if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
	}

	/**
	 * Init page: marks the welcome dialog and intro as active, makes the description window show
	 * at start with all four pages, sets the welcome title and messages, and turns damping off. It
	 * leaves the page switches alone, so after a reset the ODE selection comes from _resetModel.
	 */
	public void _initialization1 () {
		// Initialization
		dialogo = true;
		intro = true;
		
		//  Descrição visível ao iniciar
		_view.showDescriptionAtStartUp(true);
		_view.setDescriptionPageVisible("Apresentação", true);
		_view.setDescriptionPageVisible("Introdução", true);
		_view.setDescriptionPageVisible("Atividades", true);
		_view.setDescriptionPageVisible("Ajuda", true);
		
		// Mensagens iniciais
		mensagem = "Olá, eu sou Ana. Irei te ajudar a utilizar a simulação.";
		mensagem2 = "Para começar, clica no botão ''play'' no menu superior. Para leres a introdução, as atividades e a ajuda, clica no botão ''Opções''.";
		titulo = "Boas vindas.";
		
		// Amortecimento habilitado ou desabilitado
		amortecimento = false;
	}
	
};
