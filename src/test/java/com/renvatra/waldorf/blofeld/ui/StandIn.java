package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.facade.PluginFacade;
import com.renvatra.ui.library.controllers.SettingsController;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Test helper: the Blofeld stand-in chosen as the editor's MIDI input and output the way the Settings tab
 * chooses them, and what it received (read from its log on standard output).
 */
public final class StandIn {

	private static final String RECEIVED = "[blofeld stand-in] in  ";

	private static final List<String> received = new ArrayList<String>();

	private StandIn() {
	}

	public static void connect() throws Exception {
		listen();
		SettingsController settings = PluginFacade.getInstance().getPlugin().getContext().getSettingsController();
		settings.setMidiInput("Blofeld Stand-in", true);
		settings.setMidiOutput("Blofeld Stand-in", true);
	}

	/** Starts keeping what the stand-in receives, without choosing it (e.g. when saved settings chose it). */
	public static void listen() {
		System.setOut(new PrintStream(System.out, true) {
			@Override
			public void println(Object line) {
				if (String.valueOf(line).startsWith(RECEIVED)) {
					synchronized (received) {
						// Keeps the hex bytes before the two spaces that open the note, with
						// spaces removed. For example, "F0 3E 13 00 10  (note)" gives
						// "F03E130010".
						received.add(String.valueOf(line).substring(RECEIVED.length()).split("  ")[0].replace(" ", ""));
					}
				}
				super.println(line);
			}
		});
	}

	/** The messages the stand-in received since the last call, as upper-case hex without spaces. */
	public static List<String> received() throws Exception {
		// The empty task waits until the events queued before it have been handled (e.g. clicks
		// from Editor.click), so messages sent while handling them are already in the list.
		SwingUtilities.invokeAndWait(() -> {
		});
		synchronized (received) {
			List<String> messages = new ArrayList<String>(received);
			received.clear();
			return messages;
		}
	}
}
