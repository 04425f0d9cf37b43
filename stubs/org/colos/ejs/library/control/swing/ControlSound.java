// Stand-in for the EJS runtime's ControlSound (no registry serves the runtime): plays its audio file
// from the start when "play" turns true and stops it when it turns false; without a file it beeps. Where
// the machine has no audio line, the first sound says so once and the program goes on.
package org.colos.ejs.library.control.swing;

import java.awt.Toolkit;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;

import org.opensourcephysics.tools.ResourceLoader;

public class ControlSound extends ControlElement {
	private static boolean noAudioLine;
	private String file;
	private Clip clip;

	@Override
	protected void setValue(String property, Object value) {
		if (property.equals("audioFile")) file = value.toString();
		else if (property.equals("play")) play(toBoolean(value));
		else super.setValue(property, value);
	}

	private void play(boolean on) {
		if (clip != null) clip.stop();
		if (!on) return;
		if (file == null) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		if (noAudioLine) return;
		try {
			if (clip == null) clip = load();
			clip.setFramePosition(0);
			clip.start();
		} catch (IllegalArgumentException | LineUnavailableException exc) {
			System.err.println("There is no audio line on this machine: the sounds are not played.");
			noAudioLine = true;
		} catch (Exception exc) {
			System.err.println(file + ": " + exc);
		}
	}

	/** Reads the file once; the clip then replays from memory. */
	private Clip load() throws Exception {
		try (AudioInputStream stream = AudioSystem.getAudioInputStream(ResourceLoader.getResource(file))) {
			Clip loaded = AudioSystem.getClip();
			loaded.open(stream);
			return loaded;
		}
	}

	@Override
	public void dispose() {
		if (clip != null) clip.close();
	}
}
