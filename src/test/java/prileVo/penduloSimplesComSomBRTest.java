/*
 * JUnit 4 tests that drive the real model, simulation and view by the names the view gives its
 * elements. They click buttons, move sliders and dispatch mouse and window events on the event
 * thread, then read the model's public fields. Before each test the model is launched with the
 * launcher property set, and after it the last launched simulation is closed on the event thread.
 * Most numeric checks step the model directly with _step, which gives repeatable values. Play and
 * pause checks rely on short sleeps while the simulation thread runs. The period and
 * amplitudeAfter helpers measure the swing in steps, and tracePixels counts a graph's drawn
 * pixels.
 */
package prileVo;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import examples.AppletHost;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.rk.Euler;

/** Each test starts the model as main does, in launcher mode so that closing it leaves the JVM running. */
public class penduloSimplesComSomBRTest {
	/**
	 * Reassigned by the launcher options test, so close() always acts on the last model that was
	 * started.
	 */
	protected penduloSimplesComSomBR model;

	@Before
	public void start() throws Exception {
		// Set before launch so that closing the main window disposes it instead of ending the JVM,
		// which the launcher options test checks.
		System.setProperty("org.osp.launcher", "true");
		model = launch();
	}

	@After
	public void close() throws Exception {
		// Skipped when no simulation was made, so a failed launch does not add a
		// NullPointerException on top.
		if (model._simulation != null) onEdt(() -> model._simulation.onExit());
	}

	/**
	 * Static options such as look and feel, server port and hidden view are parsed before the
	 * constructor runs, so the model is built under them.
	 */
	static penduloSimplesComSomBR launch(String... args) {
		penduloSimplesComSomBR._common_initialization(args);
		return new penduloSimplesComSomBR(args);
	}

	/**
	 * invokeAndWait returns only after the task has run, so later assertions see its effects. It
	 * throws an Error if called from the event thread itself.
	 */
	static void onEdt(Runnable task) throws Exception { EventQueue.invokeAndWait(task); }

	Component component(String name) { return model._view.getComponent(name); }

	/**
	 * doClick runs the button's listeners at once, and onEdt waits for them to finish.
	 */
	void click(String name) throws Exception { onEdt(() -> ((AbstractButton) component(name)).doClick()); }

	@Test
	public void startShowsTheMainWindowAndTheDescriptionPages() throws Exception {
		assertTrue(component("principal").isShowing());
		JFrame description = (JFrame) component("_description");
		assertTrue(description.isShowing());
		// The description window holds one tabbed pane with four pages.
		assertEquals(4, ((JTabbedPane) description.getContentPane().getComponent(0)).getTabCount());
		// The pendulum starts at 10 degrees; theta itself is stored in radians.
		assertEquals(10, Math.toDegrees(model.theta), 1e-9);
	}

	@Test
	public void playSwingsAndPauseStops() throws Exception {
		// The height readout is read before playing, so a change afterwards shows the view is kept
		// up to date.
		String height = ((JTextField) component("y")).getText();
		click("playPause");
		assertTrue(model._simulation.isPlaying());
		Thread.sleep(400);
		click("playPause");
		assertFalse(model._simulation.isPlaying());
		// The first sleep lets a step already under way finish. After that, t must not move at
		// all, which is why the tolerance is zero.
		Thread.sleep(100);
		double t = model.t;
		Thread.sleep(100);
		assertEquals(t, model.t, 0);
		assertTrue(t > 0.1);
		// The readout is read on the event thread, after any pending view update has run.
		onEdt(() -> assertNotEquals(height, ((JTextField) component("y")).getText()));
	}

	/** Time between the first and third crossing of the vertical. */
	double period() {
		// A crossing is any step where theta changes sign or reaches zero, because then the
		// product before × after is ≤ 0. From the first crossing to the third is one full period:
		// crossings at 0.5, 1.5 and 2.5 s give 2.0 s.
		List<Double> crossings = new ArrayList<Double>();
		while (crossings.size() < 3) {
			double before = model.theta;
			model._step();
			if (before * model.theta <= 0) crossings.add(model.t);
		}
		return crossings.get(2) - crossings.get(0);
	}

	@Test
	public void periodFollowsLengthAndGravity() {
		// Uses the small-angle formula 2π√(l/g). The 0.03 s tolerance covers the 0.01 s step and
		// the small error a 10° start brings.
		assertEquals(2 * Math.PI * Math.sqrt(model.l / model.g), period(), 0.03);
		model._reset();
		// Four times the gravity halves the period: 2π√(l/(4g)) = π√(l/g).
		model.g = 4 * 9.8;
		assertEquals(Math.PI * Math.sqrt(model.l / 9.8), period(), 0.02);
	}

	@Test
	public void stepForwardAndBackMoveOneStep() throws Exception {
		double theta = model.theta;
		click("stepfoward");
		// One step forward advances t by exactly 0.01, and the swing starts by moving toward the
		// vertical.
		assertEquals(0.01, model.t, 1e-12);
		assertTrue(model.theta < theta);
		click("stepback");
		assertEquals(0, model.t, 1e-12);
		// Stepping back restores theta to within 1e-6, not exactly.
		assertEquals(theta, model.theta, 1e-6);
	}

	/**
	 * adjusting = true imitates a drag, so the drag action runs; false imitates a release, so the
	 * action runs. The tests treat the sliders as 0 to 1000 across their range.
	 */
	void slide(String name, boolean adjusting, int position) throws Exception {
		JSlider slider = (JSlider) component(name);
		onEdt(() -> {
			slider.setValueIsAdjusting(adjusting);
			slider.setValue(position);
		});
	}

	@Test
	public void reiniciarRestoresStartValuesAndRepetirStartsFromTheChosenAngle() throws Exception {
		click("stepfoward");
		slide("tamanho_do_fio", false, 1000);
		click("reiniciar");
		// Reiniciar brings back the start length 0.9998 rather than the 2 set by the slider, and
		// it closes the welcome dialog.
		assertEquals(0.9998, model.l, 0);
		assertEquals(0, model.t, 0);
		assertFalse(model.dialogo);
		// Position 750 of 1000 on the -90 to 90 range gives -90 + 0.75 × 180 = 45 degrees, the
		// angle Repetir must start from.
		slide("angulo_inicial", false, 750);
		click("playPause");
		Thread.sleep(200);
		click("resetar");
		assertFalse(model._simulation.isPlaying());
		assertEquals(0, model.t, 0);
		assertEquals(0, model.w, 0);
		assertEquals(Math.toRadians(45), model.theta, 1e-12);
	}

	@Test
	public void slidersTakeEffectAtOnceAndCueOnRelease() throws Exception {
		// While dragging, l and the derived x change at once, but the spoken cue flag stays off
		// until release.
		slide("tamanho_do_fio", true, 1000);
		assertEquals(2, model.l, 1e-12);
		assertEquals(2 * Math.sin(model.theta), model.x, 1e-12);
		assertFalse(model.falaComprimento);
		slide("tamanho_do_fio", false, 1000);
		assertTrue(model.falaComprimento);
		slide("massa_da_bola", false, 1000);
		// Mass 5 kg gives the radius 0.2 × √5, so the ball's radius grows as the square root of
		// its mass.
		assertEquals(0.2 * Math.sqrt(5), model.r, 1e-12);
		assertTrue(model.falaMassa);
		slide("angulo_inicial", true, 0);
		assertEquals(-Math.PI / 2, model.theta, 1e-12);
		assertFalse(model.falaAnguloinicial);
		slide("gravidade", false, 1000);
		assertEquals(25, model.g, 1e-12);
		assertTrue(model.falaGravidade);
	}

	@Test
	public void grabbingTheBallPausesAndLettingGoLeavesItAtRest() throws Exception {
		click("playPause");
		Thread.sleep(300);
		ControlDrawingPanel scene = (ControlDrawingPanel) model._view.getElement("cena");
		Component panel = scene.getComponent();
		// The press lands on the ball's own pixel, which is needed for the press action to take
		// hold of it.
		onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, scene.xToPixel(model.x),
				scene.yToPixel(model._method_for_bola_y()), 1, false, MouseEvent.BUTTON1)));
		assertFalse(model._simulation.isPlaying());
		// Grabbing pauses the swing but leaves its speed; only letting go sets w to zero.
		assertNotEquals(0, model.w, 0.01);
		onEdt(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON1)));
		assertEquals(0, model.w, 0);
	}

	/** Largest |theta| over the last 200 of the given steps. */
	double amplitudeAfter(int steps) {
		double amplitude = 0;
		for (int i = 0; i < steps; i++) {
			model._step();
			if (i >= steps - 200) amplitude = Math.max(amplitude, Math.abs(model.theta));
		}
		return amplitude;
	}

	@Test
	public void dampingMakesTheSwingDieDownAndAxesFollowTheirBox() throws Exception {
		// Without damping the amplitude stays at 10 degrees within 0.002 rad after 500 steps, and
		// the mechanical energy is always the sum of the kinetic and potential parts.
		assertEquals(Math.toRadians(10), amplitudeAfter(500), 0.002);
		assertEquals(model.cin + model.pot, model.mec, 1e-12);
		click("Sem_amortecimento");
		assertTrue(model.amortecimento && model.falaAmortecimentohab);
		// With damping on, the amplitude falls below a quarter of the start within another 500
		// steps.
		assertTrue(amplitudeAfter(500) < Math.toRadians(10) / 4);
		assertEquals(model.cin + model.pot, model.mec, 1e-12);
		click("Sem_amortecimento");
		assertTrue(!model.amortecimento && model.falaAmortecimentodesab);
		click("Habilitar_eixos");
		assertTrue(model.eixos && model.falaEixoshab);
	}

	int tracePixels(String graph) throws Exception {
		Component panel = component(graph);
		// The panel is painted into an image of its own size on the event thread, so pixels can be
		// counted off-screen.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> panel.paint(image.getGraphics()));
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xFFFFFF) == 0x0000CC) count++;
		return count;
	}

	@Test
	public void boxesShowEnergiesForcesAndGraphsAndRepetirClearsTheGraphs() throws Exception {
		String[][] boxes = { { "mostrarEnergia", "energias" }, { "mostrarForcas", "forcas" }, { "mostrarGraficos", "graficos" } };
		for (String[] box : boxes) {
			// Each box starts hidden and appears once its check box is ticked.
			assertFalse(component(box[1]).isVisible());
			click(box[0]);
			assertTrue(component(box[1]).isVisible());
		}
		for (int i = 0; i < 50; i++) model._step();
		assertTrue(tracePixels("graficoX") > 0);
		click("resetar");
		// Repetir clears the traces, so no pixel of the trace colour remains.
		assertEquals(0, tracePixels("graficoX"));
	}

	@Test
	public void modelCallsReachOdesSolversPagesAndHtmlPages() {
		// Unknown names give null instead of throwing.
		assertNull(model._getODE("nenhum"));
		assertNull(model._getEventSolver("nenhum"));
		assertNull(model._setSolverClass("SEMamortecimento", "nenhum"));
		String[] names = { "Euler", "Euler Richardson", "Velocity Verlet", "Runge-Kutta 4" };
		String[] classes = { "rk.Euler", "rk.EulerRichardson", "symplectic.VelocityVerlet", "rk.RK4" };
		List<Double> angles = new ArrayList<Double>();
		for (int i = 0; i < names.length; i++) {
			model._reset();
			assertTrue(model._setSolverClass("SEMamortecimento", names[i]).endsWith(classes[i]));
			for (int step = 0; step < 50; step++) model._step();
			// After 0.5 s, every solver agrees with the small-angle solution 10°·cos(√(g/l)·t) to
			// within 0.003 rad. Each one must still give a different angle, which shows the solver
			// really was switched.
			assertEquals(Math.toRadians(10) * Math.cos(Math.sqrt(9.8 / model.l) * 0.5), model.theta, 0.003);
			assertFalse(angles.contains(model.theta));
			angles.add(model.theta);
		}
		model._reset();
		// Choosing the solver by class gives exactly the same angle as choosing Euler by name.
		model._setSolverClass("SEMamortecimento", Euler.class);
		for (int step = 0; step < 50; step++) model._step();
		assertEquals(angles.get(0), model.theta, 0);
		// With the "sons" page off, a step no longer sets the turning-point beep.
		model._setPageEnabled("sons", false);
		model.bipeA = false;
		model._step();
		assertFalse(model.bipeA);
		LocaleItem portuguese = LocaleItem.getLocaleItem("pt");
		assertTrue(penduloSimplesComSomBR._getHtmlPageClassInfo("Ajuda", portuguese).getLink().endsWith("_Intro_4.html"));
		assertNull(penduloSimplesComSomBR._getHtmlPageClassInfo("nenhuma", portuguese));
	}

	@Test(timeout = 20000)
	public void aNonFiniteStateBringsTheErrorDialogWithoutHanging() throws Exception {
		// A zero length should make the step give a non-finite state.
		model.l = 0;
		// The error dialog is modal, so it blocks the click until answered; invokeLater keeps this
		// thread free to find the dialog and answer it.
		EventQueue.invokeLater(() -> ((AbstractButton) component("stepfoward")).doClick());
		JOptionPane question = null;
		// Polls the windows every 50 ms until the option pane shows, and the test timeout stops
		// this wait if it never appears.
		while (question == null) {
			Thread.sleep(50);
			for (Window window : Window.getWindows())
				if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane)
					question = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
		}
		InterpolatorEventSolver solver = model._getEventSolver("SEMamortecimento");
		assertEquals(InterpolatorEventSolver.ERROR.NOT_FINITE_STATE, solver.getErrorCode());
		assertFalse(solver.getErrorMessage().isEmpty());
		JOptionPane answer = question;
		// Answering yes on the event thread closes the question, and the next step must not bring
		// it back.
		onEdt(() -> answer.setValue(JOptionPane.YES_OPTION));
		click("stepfoward");
		assertFalse(question.isShowing());
	}

	@Test
	public void welcomeDialogGreetsAndOkClosesItForGood() throws Exception {
		JDialog welcome = (JDialog) component("dialogo");
		assertTrue(welcome.isShowing());
		assertEquals("Boas vindas.", welcome.getTitle());
		assertTrue(((JLabel) component("mensagem2")).getText().contains(model.mensagem2));
		// The welcome image is 120 pixels wide.
		assertEquals(120, ((JLabel) component("pessoa1")).getIcon().getIconWidth());
		click("Ok");
		assertFalse(welcome.isShowing());
		// Once OK is pressed, Reiniciar shows neither the welcome again nor the intro sound.
		click("reiniciar");
		assertFalse(welcome.isShowing() || model.intro);
	}

	@Test
	public void optionsShowEachPageAndClosingClearsTheirFlags() throws Exception {
		click("Opcoes");
		JDialog options = (JDialog) component("dialogo_opcoes");
		assertTrue(options.isShowing() && component("_description").isShowing());
		String[][] pages = { { "introducao_botao", "visuIntroducao", "Introdução." }, { "atividades_botao", "visuAtividades", "Atividades" },
				{ "ajuda_botao", "visuAjuda", "Ajuda." } };
		for (String[] page : pages) {
			click(page[0]);
			assertEquals(page[2], options.getTitle());
			// Exactly one clip panel is visible: the one for the page just chosen.
			for (String[] other : pages) assertEquals(other == page, component(other[1]).isVisible());
		}
		// Closing the dialog from its window runs the model's onClosing method, which must clear
		// the dialog, clip and description flags.
		onEdt(() -> options.dispatchEvent(new WindowEvent(options, WindowEvent.WINDOW_CLOSING)));
		assertFalse(options.isShowing() || model.dialogoOpcoes || model.ajuda0 || component("_description").isShowing());
	}

	@Test
	public void oneClipOfAGroupPlaysAtATimeAndEveryClipOpens() throws Exception {
		click("Opcoes");
		click("introducao_botao");
		click("intro3");
		click("intro5");
		// Turning on a second clip turns off the first one in its group, in both the model and the
		// button.
		assertTrue(model.introducao5 && !model.introducao3);
		assertFalse(((AbstractButton) component("intro3")).isSelected());
		click("intro5");
		assertFalse(model.introducao5);
		// Standard error is captured while every boolean field is turned on, so that opening every
		// clip, dialog and page at once may print nothing but the no-audio notice. The finally
		// block restores it even if a step fails.
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(errors, true));
		try {
			for (Field flag : penduloSimplesComSomBR.class.getFields())
				if (flag.getType() == boolean.class) flag.setBoolean(model, true);
			onEdt(() -> model._view.update());
		} finally {
			System.setErr(stderr);
		}
		String printed = errors.toString().trim();
		assertTrue(printed, printed.isEmpty() || printed.equals("There is no audio line on this machine: the sounds are not played."));
	}

	@Test
	public void cuesFollowTheSwing() throws Exception {
		boolean turned = false, crossed = false;
		for (int i = 0; i < 200; i++) {
			model._step();
			// bipeA is on exactly when |w| < 0.04 near a turning point, and bipeequi exactly when
			// |theta| < 0.015 near the vertical.
			assertEquals(Math.abs(model.w) < 0.04, model.bipeA);
			assertEquals(Math.abs(model.theta) < 0.015, model.bipeequi);
			assertFalse(model.fim);
			turned |= model.bipeA;
			crossed |= model.bipeequi;
		}
		assertTrue(turned && crossed);
		click("Sem_amortecimento");
		for (int i = 0; i < 1500; i++) model._step();
		// fim stays off while the swing is undamped, but it is set once damping has nearly stopped
		// the swing.
		assertTrue(model.fim);
	}

	/** The applet as the applet host example hosts it. */
	static class HostedApplet extends penduloSimplesComSomBRApplet {
		/**
		 * Code base target/classes lets the applet find its resources there.
		 */
		HostedApplet() throws Exception { setStub(new AppletHost.Stub(new File("target/classes/").toURI().toURL())); }

		penduloSimplesComSomBR model() { return (penduloSimplesComSomBR) _model; }
	}

	@Test
	public void appletShowsThePendulumInItsFrameOrInWindowsOfItsOwn() throws Exception {
		HostedApplet applet = new HostedApplet();
		JFrame host = new JFrame();
		// Inside a frame the applet has a parent frame, so start puts the main panel into the
		// applet.
		host.add(applet);
		onEdt(() -> {
			applet.init();
			applet.start();
		});
		penduloSimplesComSomBR hosted = applet.model();
		assertTrue(SwingUtilities.isDescendingFrom(hosted._view.getComponent("principal"), applet));
		hosted._step();
		applet._reset();
		assertEquals(0, hosted.t, 0);
		hosted.dialogo = false;
		// _initialize sets dialogo back to true, so the welcome dialog comes back.
		applet._initialize();
		assertTrue(hosted.dialogo);
		onEdt(applet::stop);
		// Stopping the applet disposes its dialogs.
		assertFalse(hosted._view.getComponent("dialogo").isDisplayable());
		host.dispose();
		HostedApplet alone = new HostedApplet();
		onEdt(alone::init);
		// Without a parent frame the main window is a frame of its own and shows after init alone.
		assertTrue(alone.model()._view.getComponent("principal") instanceof JFrame);
		assertTrue(alone.model()._view.getComponent("principal").isShowing());
		onEdt(alone::stop);
	}

	@Test
	public void modelPaneSitsInTheCallersFrameWithItsDialogs() throws Exception {
		JFrame frame = new JFrame();
		JComponent pane = penduloSimplesComSomBR.getModelPane(new String[0], frame);
		// The pane belongs to no window until the caller adds it, yet the welcome dialog is
		// already owned by the given frame.
		assertNull(SwingUtilities.getWindowAncestor(pane));
		frame.add(pane);
		boolean welcomed = false;
		for (Window owned : frame.getOwnedWindows()) welcomed |= owned.isShowing() && "Boas vindas.".equals(((JDialog) owned).getTitle());
		assertTrue(welcomed);
		// Disposes every window except the test model's main one, which close() still ends.
		for (Window window : Window.getWindows()) if (window != component("principal")) window.dispose();
	}

	@Test
	public void launcherOptionsSetLookPortAndHiddenViewAndClosingKeepsTheJvm() throws Exception {
		Window main = (Window) component("principal");
		onEdt(() -> main.dispatchEvent(new WindowEvent(main, WindowEvent.WINDOW_CLOSING)));
		// Closing the main window disposes it, and the launcher property keeps the JVM running.
		assertFalse(main.isDisplayable());
		penduloSimplesComSomBR._common_initialization(new String[] { "-_serverPort", "abc" });
		// A port that is not a number leaves the port at -1.
		assertEquals(-1, penduloSimplesComSomBR._getServerPort());
		try {
			model = launch("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows", "-_serverPort", "8123", "-_noSwingView");
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertFalse(JFrame.isDefaultLookAndFeelDecorated());
			assertEquals(8123, penduloSimplesComSomBR._getServerPort());
			// With -_noSwingView the main window and description stay hidden, yet playing still
			// advances t.
			assertFalse(component("principal").isShowing() || component("_description").isShowing());
			model._play();
			Thread.sleep(200);
			assertTrue(model.t > 0);
		} finally {
			// Resets the static options and the look and feel so that later tests start from the
			// defaults.
			penduloSimplesComSomBR._sSwingView = true;
			penduloSimplesComSomBR._sServerPort = -1;
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		}
	}
}
