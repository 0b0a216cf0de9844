/*
 * Starts the full editor, sets the first three combo boxes of the settings panel to one device,
 * and sends a sysex change to the MasterReceiver of the master input. It then checks that the
 * change appears in the patch the synchronization controller requests.
 */
package com.renvatra.midi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvatra.facade.PluginFacade;
import com.renvatra.plugin.AbstractSysExPlugin;
import com.renvatra.plugin.PluginContext;
import com.renvatra.waldorf.blofeld.ui.Editor;

import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Transmitter;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class MasterReceiverTest {

	private static final String STAND_IN = "Blofeld Stand-in";

	@Test
	void whatArrivesOnTheMasterInputGoesToTheOutput() throws Exception {
		AbstractSysExPlugin<?> editor = Editor.start();
		PluginContext context = PluginFacade.getInstance().getPlugin().getContext();
		@SuppressWarnings("rawtypes")
		List<JComboBox> combos = Editor.find(editor.getPanels().get("SETTINGS_PANEL"), JComboBox.class);
		SwingUtilities.invokeAndWait(() -> {
			combos.get(0).setSelectedItem(STAND_IN);
			combos.get(1).setSelectedItem(STAND_IN);
			combos.get(2).setSelectedItem(STAND_IN);
		});
		Receiver master = null;
		// Keeps the receiver of the master input transmitter that is a MasterReceiver.
		for (Transmitter transmitter : context.getMasterInputDevice().getTransmitters()) {
			if (transmitter.getReceiver() instanceof MasterReceiver) {
				master = transmitter.getReceiver();
			}
		}

		byte[] change = HexFormat.of().parseHex("F03E13002000026B41F7");
		master.send(new SysexMessage(change, change.length), -1L);
		List<String> received = new ArrayList<String>();
		// The observer is added only after the change is sent, so what it gets is the reply to
		// requestPatch.
		context.getReceiver().addSysExReceive(received::add);
		context.getSynchronizationController().requestPatch();

		// The change addresses 02 6B, which is data index 2 * 128 + 107 = 363. After the 7 header
		// bytes, at two hex characters per byte, its value 41 must appear there.
		assertEquals("41", received.get(0).substring((7 + 363) * 2, (7 + 363) * 2 + 2));
	}
}
