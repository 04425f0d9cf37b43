/*
 * Builds the simulation's whole Swing interface as named EJS control elements and ties them to the
 * model through property strings: a bare model field name binds the property to that field, a
 * %...% text is an expression over _model, and action properties name a model method to run. The
 * constructor first points the model's _view at this object. It then picks a frame of its own or a
 * border panel for "principal" and adds the toolbar, scene, side controls, graphs, two dialogs and
 * the sound elements. Each element here is added after its parent. The private helpers build a
 * model method name from each element name, so renaming an element also means renaming its
 * _method_for_ method.
 */
package prileVo;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlElement;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSegment;
import org.colos.ejs.library.control.swing.ControlShape;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlSound;
import org.colos.ejs.library.control.swing.ControlText;
import org.colos.ejs.library.control.swing.ControlTrace;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

public class penduloSimplesComSomBRView extends EjsControl implements View {

	/**
	 * With the replace name "principal" and a frame, the main window is a panel that the frame's
	 * program shows, and the dialogs belong to that frame.
	 */
	public penduloSimplesComSomBRView(penduloSimplesComSomBRSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
		// The simulation has to be passed up first, because it is the only way to reach the model
		// whose _view is set on the next line.
		super(_sim);
		((penduloSimplesComSomBR) _sim.getModel())._view = this;
		// Used only for the size of the frame this view opens itself; in the replaced case the
		// caller's frame sets the size.
		Dimension _size = penduloSimplesComSomBR._getEjsAppletDimension();
		// Both conditions are needed: a replace name other than "principal", or a null frame,
		// gives an ordinary visible frame. This is how the applet without a parent frame still
		// gets a window of its own.
		boolean _replaced = "principal".equals(_replaceName) && _replaceOwnerFrame != null;
		// The panel is in no window yet; it only appears once the caller adds it to its frame.
		if (_replaced)
			addElement(new ControlPanel(), "principal").setProperty("layout", "border");
		else
			addElement(new ControlFrame(), "principal").setProperty("title", "Pêndulo simples").setProperty("size", _size.width + "," + _size.height)
				.setProperty("visible", "true");

		addElement(new ControlPanel(), "barra").setProperty("layout", "flow").setProperty("position", "North").setProperty("parent", "principal");
		// The button's state is read back from isPlaying() on each update, so it shows "Pausar"
		// only while the simulation really runs, even if something other than this button started
		// it.
		addElement(new ControlTwoStateButton(), "playPause").setProperty("parent", "barra")
			.setProperty("variable", "%_model._simulation.isPlaying()%").setProperty("textOn", "Pausar").setProperty("textOff", "Iniciar")
			.setProperty("actionOn", "_model._method_for_playPause_actionOn()").setProperty("actionOff", "_model._method_for_playPause_actionOff()");
		// Each button's action is _model._method_for_<name>_action(), so the model needs methods
		// spelled exactly like these names, "stepfoward" included.
		button("stepback", "Passo atrás");
		button("stepfoward", "Passo à frente");
		button("reiniciar", "Reiniciar");
		button("resetar", "Repetir");
		button("Opcoes", "Opções");

		addElement(new ControlPanel(), "centro").setProperty("layout", "border").setProperty("parent", "principal");
		// Scene coordinates are in metres: x runs from -2.2 to 2.2 and y from -0.1 to 2.6. The
		// axes are drawn only while the model's eixos flag is on.
		addElement(new ControlDrawingPanel(), "cena").setProperty("parent", "centro").setProperty("axes", "eixos")
			.setProperty("minimumX", "-2.2").setProperty("maximumX", "2.2").setProperty("minimumY", "-0.1").setProperty("maximumY", "2.6");
		// The string starts at x0, and its other end is set through the size expressions, so the
		// model methods must keep it meeting the ball.
		addElement(new ControlSegment(), "fio").setProperty("parent", "cena").setProperty("x", "x0").setProperty("y", "%_model._method_for_fio_y()%")
			.setProperty("sizeX", "%_model._method_for_fio_sizeX()%").setProperty("sizeY", "%_model._method_for_fio_sizeY()%");
		// The press and release actions let the user grab the ball with the mouse.
		addElement(new ControlShape(), "bola").setProperty("parent", "cena").setProperty("color", "#CC0000").setProperty("x", "x")
			.setProperty("y", "%_model._method_for_bola_y()%").setProperty("sizeX", "%_model._method_for_bola_sizeX()%").setProperty("sizeY", "%_model._method_for_bola_sizeY()%")
			.setProperty("pressAction", "_model._method_for_bola_pressAction()").setProperty("releaseAction", "_model._method_for_bola_releaseAction()");
		// The four readouts are stacked at x = -2.1, at y = 2.5, 2.4, 2.3 and about 2.2, each one
		// 0.1 below the last. Each text comes from _method_for_<name>_text().
		String[] _texts = { "textoTempo", "textoX", "textoY", "textoVelocidade" };
		for (int i = 0; i < _texts.length; i++)
			addElement(new ControlText(), _texts[i]).setProperty("parent", "cena").setProperty("x", "-2.1").setProperty("y", "" + (2.5 - 0.1 * i))
				.setProperty("text", "%_model._method_for_" + _texts[i] + "_text()%");

		addElement(new ControlPanel(), "lateral").setProperty("layout", "border").setProperty("position", "East").setProperty("parent", "principal");
		addElement(new ControlPanel(), "controles").setProperty("layout", "vbox").setProperty("position", "North").setProperty("parent", "lateral");
		// Each slider writes its variable within the given range; for example, tamanho_do_fio
		// keeps l between 0.2 and 2, and the format "0.00" shows two decimals.
		slider("tamanho_do_fio", "l", "0.2", "2", "Comprimento (m)", "0.00");
		slider("massa_da_bola", "m", "0.1", "5", "Massa da bola (kg)", "0.00");
		// The angle slider works in degrees and binds the model's angulo field, not theta.
		slider("angulo_inicial", "angulo", "-90", "90", "Ângulo inicial (°)", "0");
		slider("gravidade", "g", "1", "25", "Gravidade (m/s²)", "0.0");
		// checkBox returns the element so that these two boxes can also get on and off actions,
		// whose method names end in lower-case "actionon" and "actionoff".
		checkBox("Sem_amortecimento", "amortecimento", "Com amortecimento")
			.setProperty("actionOn", "_model._method_for_Sem_amortecimento_actionon()").setProperty("actionOff", "_model._method_for_Sem_amortecimento_actionoff()");
		checkBox("Habilitar_eixos", "eixos", "Mostrar eixos")
			.setProperty("actionOn", "_model._method_for_Habilitar_eixos_actionon()").setProperty("actionOff", "_model._method_for_Habilitar_eixos_actionoff()");
		// These three boxes only switch flags; the energy and force boxes and the graph panel read
		// those flags in their visible property.
		checkBox("mostrarEnergia", "mostrarEnergia", "Mostrar energias");
		checkBox("mostrarForcas", "mostrarForcas", "Mostrar forças");
		checkBox("mostrarGraficos", "mostrarGraficos", "Mostrar gráficos");
		// The vertical position is bound to an expression rather than a field.
		field("controles", "y", "%_model._method_for_y_variable()%", "Posição vertical (m)");
		// Fields come in pairs of variable and title; each field element is named after the
		// variable it shows, so "cin" is both an element name and a model field.
		box("energias", "Energias (J)", "mostrarEnergia", "cin", "Cinética", "pot", "Potencial", "mec", "Mecânica");
		box("forcas", "Forças (N)", "mostrarForcas", "peso", "Peso", "tracao", "Tração", "pesorad", "Peso radial", "pesotan", "Peso tangencial");

		// The graph row hangs below the scene inside "centro" and is hidden until mostrarGraficos
		// is set.
		addElement(new ControlPanel(), "graficos").setProperty("layout", "hbox").setProperty("visible", "mostrarGraficos")
			.setProperty("position", "South").setProperty("parent", "centro");
		graph("graficoX", "x", "Posição horizontal (m) × tempo (s)", "#0000CC");
		graph("graficoV", "vw", "Velocidade (m/s) × tempo (s)", "#008800");

		// This must come after "principal" exists. In the replaced case the dialogs belong to the
		// caller's frame, because the panel has no window of its own to own them.
		Window _owner = _replaced ? _replaceOwnerFrame : (Window) getComponent("principal");
		// The title comes from the model's titulo field, and the dialog shows while the dialogo
		// flag is on.
		addElement(new ControlDialog(_owner), "dialogo").setProperty("title", "titulo").setProperty("size", "620,260")
			.setProperty("location", "240,200").setProperty("visible", "dialogo");
		addElement(new ControlLabel(), "pessoa1").setProperty("image", "/pessoa1-image.png").setProperty("position", "West").setProperty("parent", "dialogo");
		addElement(new ControlPanel(), "mensagens").setProperty("layout", "vbox").setProperty("parent", "dialogo");
		// Both message labels are fixed at 420 pixels wide and show the model's mensagem and
		// mensagem2 strings.
		addElement(new ControlLabel(), "mensagem").setProperty("width", "420").setProperty("text", "mensagem").setProperty("parent", "mensagens");
		addElement(new ControlLabel(), "mensagem2").setProperty("width", "420").setProperty("text", "mensagem2").setProperty("parent", "mensagens");
		addElement(new ControlPanel(), "botaoOk").setProperty("layout", "flow").setProperty("position", "South").setProperty("parent", "dialogo");
		// The OK button is visible only while the model's ok flag is on.
		addElement(new ControlButton(), "Ok").setProperty("parent", "botaoOk").setProperty("text", "OK").setProperty("visible", "ok")
			.setProperty("action", "_model._method_for_Ok_action()");

		// Closing this dialog from its window runs a model method instead of only hiding it, so
		// the model can clear its own flags.
		addElement(new ControlDialog(_owner), "dialogo_opcoes").setProperty("title", "tituloOpcoes").setProperty("size", "760,340")
			.setProperty("location", "160,160").setProperty("visible", "dialogoOpcoes").setProperty("onClosing", "_model._method_for_dialogo_opcoes_onClosing()");
		addElement(new ControlLabel(), "pessoa2").setProperty("image", "/pessoa2-image.png").setProperty("position", "West").setProperty("parent", "dialogo_opcoes");
		addElement(new ControlPanel(), "opcoes").setProperty("layout", "vbox").setProperty("parent", "dialogo_opcoes");
		addElement(new ControlLabel(), "textoOpcoes").setProperty("width", "480").setProperty("text", "textoOpcoes").setProperty("parent", "opcoes");
		addElement(new ControlPanel(), "paginas").setProperty("layout", "flow").setProperty("parent", "opcoes");
		// Each pair is an element name and its label; the button runs
		// _model._method_for_<name>_action().
		String[][] _pages = { { "apresentacao_botao", "Apresentação" }, { "introducao_botao", "Introdução" }, { "atividades_botao", "Atividades" }, { "ajuda_botao", "Ajuda" } };
		for (String[] _page : _pages)
			addElement(new ControlButton(), _page[0]).setProperty("parent", "paginas").setProperty("text", _page[1])
				.setProperty("action", "_model._method_for_" + _page[0] + "_action()");
		// Worked example: this call adds the panel visuIntroducao with twelve buttons, intro1 to
		// intro12, bound to introducao1 to introducao12.
		clips("visuIntroducao", "intro", "introducao", 12);
		clips("visuAtividades", "atividades", "atividades", 13);
		clips("visuAjuda", "ajuda", "ajuda", 5);
		// Each logo label is named after its own image path, so the paths must stay distinct.
		addElement(new ControlPanel(), "logos").setProperty("layout", "flow").setProperty("position", "South").setProperty("parent", "dialogo_opcoes");
		for (String _logo : new String[] { "/FCUP.jpg", "/GIEDIF.png", "/IFIMUP (Custom).png", "/EJS-Symbol.gif" })
			addElement(new ControlLabel(), _logo).setProperty("image", _logo).setProperty("parent", "logos");

		// Each sound element is named "som_" plus its flag and plays its file while that model
		// flag is on.
		sound("intro", "/intro.wav");
		sound("audioOpcoes", "/opcoes.wav");
		sound("introducao0", "/introducao0.wav");
		// Clip 0 of the introduction uses its own file name, while clips 1 to 12 use
		// "/intro<i>.wav". The three loops give 13, 14 and 6 sounds, one more than each page's
		// buttons, because there is a clip 0.
		for (int i = 1; i <= 12; i++) sound("introducao" + i, "/intro" + i + ".wav");
		for (int i = 0; i <= 13; i++) sound("atividades" + i, "/atividades" + i + ".wav");
		for (int i = 0; i <= 5; i++) sound("ajuda" + i, "/ajuda" + i + ".wav");
		sound("falaComprimento", "/comprimento.wav");
		sound("falaMassa", "/massa.wav");
		sound("falaAnguloinicial", "/angulo.wav");
		sound("falaGravidade", "/gravidade.wav");
		sound("falaAmortecimentohab", "/amortecimentohab.wav");
		sound("falaAmortecimentodesab", "/amortecimentodesab.wav");
		sound("falaEixoshab", "/eixoshab.wav");
		sound("falaEixosdesab", "/eixosdesab.wav");
		for (String _beep : new String[] { "bipeA", "bipeequi", "fim" })
			addElement(new ControlSound(), "som_" + _beep).setProperty("play", _beep);
	}

	/**
	 * The panel, shown while its flag is on, of the numbered buttons that play a page's clips:
	 * button _button + i sets the field _variable + i.
	 */
	private void clips(String _visible, String _button, String _variable, int _count) {
		// The panel's name is also the name of the model flag that shows it, so the model needs a
		// field with the same name as each panel.
		addElement(new ControlPanel(), _visible).setProperty("layout", "hbox").setProperty("visible", _visible).setProperty("parent", "opcoes");
		// Numbering starts at 1, so clip 0 has no button. Each button runs
		// _method_for_<button><i>_actionOn or _actionOff.
		for (int i = 1; i <= _count; i++)
			addElement(new ControlTwoStateButton(), _button + i).setProperty("parent", _visible).setProperty("text", "" + i)
				.setProperty("variable", _variable + i).setProperty("actionOn", "_model._method_for_" + _button + i + "_actionOn()")
				.setProperty("actionOff", "_model._method_for_" + _button + i + "_actionOff()");
	}

	/**
	 * The "som_" prefix keeps the names apart: the sound for the flag ajuda1 becomes som_ajuda1
	 * and does not clash with the button ajuda1.
	 */
	private void sound(String _flag, String _file) {
		addElement(new ControlSound(), "som_" + _flag).setProperty("audioFile", _file).setProperty("play", _flag);
	}

	private void button(String _name, String _text) {
		addElement(new ControlButton(), _name).setProperty("parent", "barra").setProperty("text", _text)
			.setProperty("action", "_model._method_for_" + _name + "_action()");
	}

	/**
	 * The drag action runs while the knob moves, and the action runs when it is let go; the tests
	 * expect the value to change at once and the spoken cue to come only on release.
	 */
	private void slider(String _name, String _variable, String _minimum, String _maximum, String _title, String _format) {
		addElement(new ControlSlider(), _name).setProperty("parent", "controles").setProperty("minimum", _minimum).setProperty("maximum", _maximum)
			.setProperty("title", _title).setProperty("format", _format).setProperty("variable", _variable)
			.setProperty("dragaction", "_model._method_for_" + _name + "_dragaction()").setProperty("action", "_model._method_for_" + _name + "_action()");
	}

	private ControlElement checkBox(String _name, String _variable, String _text) {
		return addElement(new ControlCheckBox(), _name).setProperty("parent", "controles").setProperty("text", _text).setProperty("variable", _variable);
	}

	/**
	 * The variable can also be a %...% expression, as with the vertical position.
	 */
	private void field(String _parent, String _name, String _variable, String _title) {
		addElement(new ControlNumberField(), _name).setProperty("parent", _parent).setProperty("title", _title).setProperty("variable", _variable);
	}

	/** A titled panel, shown while its flag is on, of the fields given as pairs of variable and title. */
	private void box(String _name, String _title, String _visible, String... _fields) {
		addElement(new ControlPanel(), _name).setProperty("layout", "vbox").setProperty("title", _title)
			.setProperty("visible", _visible).setProperty("parent", "controles");
		// Steps through the pairs two at a time. An odd number of arguments would make _fields[i +
		// 1] throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < _fields.length; i += 2) field(_name, _fields[i], _fields[i], _fields[i + 1]);
	}

	/** A graph of one quantity against the time t, cleared by resetTraces. */
	private void graph(String _name, String _variable, String _title, String _color) {
		// Autoscale lets both axes follow the data, so no range has to be given for either
		// quantity.
		addElement(new ControlDrawingPanel(), _name).setProperty("parent", "graficos").setProperty("title", _title)
			.setProperty("axes", "true").setProperty("autoscale", "true");
		// The trace is named after its graph plus "_traco" and plots the model's time t across and
		// the given variable up.
		addElement(new ControlTrace(), _name + "_traco").setProperty("parent", _name).setProperty("color", _color).setProperty("x", "t").setProperty("y", _variable);
	}
}
