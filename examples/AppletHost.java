// Does an applet host's part for penduloSimplesComSomBRApplet: a stub with a code base, a window sized
// by _getEjsAppletDimension(), then init and start; closing the window calls stop. With --no-frame the
// applet sits in no window, so it has no parent frame and the simulation opens its own windows.
package examples;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JFrame;

import prileVo.penduloSimplesComSomBR;
import prileVo.penduloSimplesComSomBRApplet;

@SuppressWarnings("removal")
public class AppletHost {
	/** What the host tells the applet: its code base, also its document base, and no parameters. */
	public static class Stub implements AppletStub {
		private final URL codeBase;

		public Stub(URL codeBase) { this.codeBase = codeBase; }

		public boolean isActive() { return true; }

		public URL getDocumentBase() { return codeBase; }

		public URL getCodeBase() { return codeBase; }

		public String getParameter(String name) { return null; }

		public AppletContext getAppletContext() { return null; }

		public void appletResize(int width, int height) {}
	}

	public static void main(String[] args) throws Exception {
		penduloSimplesComSomBRApplet applet = new penduloSimplesComSomBRApplet();
		applet.setStub(new Stub(new File(".").toURI().toURL()));
		if (Arrays.asList(args).contains("--no-frame")) {
			applet.init();
			applet.start();
			return;
		}
		JFrame window = new JFrame("Applet host");
		window.setSize(penduloSimplesComSomBR._getEjsAppletDimension());
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) { applet.stop(); }
		});
		window.add(applet);
		window.setVisible(true);
		applet.init();
		applet.start();
	}
}
