/*
 * Exercises the Get Patch split button and its PatchPopUpMenu against StandIn. @BeforeAll keeps
 * the split button whose menu is a PatchPopUpMenu. choose opens that menu below the button and
 * clicks an entry by its text, and answer waits for the confirmation JOptionPane and presses a
 * button by its text. Each StandIn.received call returns only the messages sent since the last
 * call, so each step is checked on its own.
 */
package com.renvatra.ui.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alexandriasoftware.swing.JSplitButton;
import com.renvatra.facade.PluginFacade;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.ui.controls.JLabelAA;
import com.renvatra.waldorf.blofeld.sysex.BlofeldSysex;
import com.renvatra.waldorf.blofeld.ui.Editor;
import com.renvatra.waldorf.blofeld.ui.StandIn;

import java.util.List;

import javax.sound.midi.ShortMessage;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PatchPopUpMenuTest {

	private static JSplitButton getPatch;

	@BeforeAll
	static void start() throws Exception {
		Editor.start();
		StandIn.connect();
		// If more than one button matched, the last one would be kept.
		for (JSplitButton button : Editor.find(PluginFacade.getInstance().getPluginUI().getTopPanel(), JSplitButton.class)) {
			if (button.getPopupMenu() instanceof PatchPopUpMenu) {
				getPatch = button;
			}
		}
	}

	/** Opens the menu on the button's arrow and clicks the entry. */
	private static void choose(String entry) throws Exception {
		// Shown at y = height, just below the button, where a click on its arrow would place the
		// menu.
		SwingUtilities.invokeAndWait(() -> getPatch.getPopupMenu().show(getPatch, 0, getPatch.getHeight()));
		for (JMenuItem item : Editor.find(getPatch.getPopupMenu(), JMenuItem.class)) {
			if (entry.equals(item.getText())) {
				Editor.click(item);
			}
		}
	}

	private static void answer(String button) throws Exception {
		JOptionPane question = Editor.waitFor(JOptionPane.class);
		for (JButton answer : Editor.find(question, JButton.class)) {
			if (button.equals(answer.getText())) {
				SwingUtilities.invokeAndWait(answer::doClick);
			}
		}
	}

	private static String shown(String control) {
		return Editor.find(Editor.control(control), JLabelAA.class).get(0).getText();
	}

	@Test
	void getPatchSendPatchAndAllSoundOffSendTheirMessages() throws Exception {
		SwingUtilities.invokeAndWait(getPatch::doClick);
		// doClick on the main part sends only the Get Patch request.
		assertEquals(List.of("F03E137F007F007FF7"), StandIn.received());

		choose("Send Patch");
		// Send Patch sends the edit patch as the context holds it.
		assertEquals(List.of(PluginFacade.getInstance().getPlugin().getContext().getEditPatch().getSysex()), StandIn.received());

		choose("All sound off");
		// Control change 120 (0x78), All Sound Off in the MIDI standard, on channel 1 with value
		// 0.
		assertEquals(List.of("B07800"), StandIn.received());
	}

	@Test
	void initPatchAsksThenSendsTheInitSoundAndResetsTheScreen() throws Exception {
		ShortMessage volume = new ShortMessage(ShortMessage.CONTROL_CHANGE, 0, 90, 33);
		// Sets the volume to 33 first, so the reset to 127 below can be seen.
		SwingUtilities.invokeAndWait(() -> MidiUtils.getInputDeviceByName("Blofeld Stand-in").getTransmitters().get(0).getReceiver().send(volume, -1));
		assertEquals("33", shown("Amp Volume"));

		choose("Init Patch");
		answer("No");
		// Answering No sends nothing and leaves the volume untouched.
		assertEquals(List.of(), StandIn.received());
		assertEquals("33", shown("Amp Volume"));

		choose("Init Patch");
		answer("Yes");
		String init = new BlofeldSysex().getInitPatch().replace(" ", "");
		// Answering Yes sends the init dump as hex without spaces; after that the screen, the name
		// and the edit patch all match it.
		assertEquals(List.of(init), StandIn.received());
		assertEquals("127", shown("Amp Volume"));
		assertEquals("Init", Editor.find(PluginFacade.getInstance().getPluginUI().getTopPanel().getPatchName(), JLabelAA.class).get(0).getText());
		assertEquals(init, PluginFacade.getInstance().getPlugin().getContext().getEditPatch().getSysex());
	}
}
