// Puts the simulation, as getModelPane returns it, into a frame of this program's own; the
// simulation's dialogs belong to that frame. Arguments are passed on as launcher options.
package examples;

import javax.swing.JFrame;

import prileVo.penduloSimplesComSomBR;

public class EmbeddedPane {
	public static void main(String[] args) {
		JFrame frame = new JFrame("Embedded simulation");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(penduloSimplesComSomBR._getEjsAppletDimension());
		frame.add(penduloSimplesComSomBR.getModelPane(args, frame));
		frame.setVisible(true);
	}
}
