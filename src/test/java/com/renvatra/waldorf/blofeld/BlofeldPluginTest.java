/*
 * Creates the plugin and sets one parameter as a host would before the editor opens. It then opens
 * BlofeldUI through the GUI runner and connects StandIn. Finally it checks the product string, the
 * parameter count and names, the displayed values, and the SysEx messages that host changes send.
 */
package com.renvatra.waldorf.blofeld;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvatra.waldorf.blofeld.ui.BlofeldUI;
import com.renvatra.waldorf.blofeld.ui.Editor;
import com.renvatra.waldorf.blofeld.ui.StandIn;

import java.util.List;

import javax.swing.SwingUtilities;

import jvst.wrapper.gui.VSTPluginGUIRunner;

import org.junit.jupiter.api.Test;

class BlofeldPluginTest {

	@Test
	void hostListsTheParametersAndItsAutomationReachesTheSynth() throws Exception {
		Editor.freshDatabase();
		BlofeldPlugin plugin = new BlofeldPlugin(1L);
		// a host may restore its automation before it opens the editor, here Filter Env Trigger on
		plugin.setParameter(10, 1f);
		SwingUtilities.invokeAndWait(() -> new BlofeldUI(new VSTPluginGUIRunner(), plugin).setVisible(true));
		StandIn.connect();
		// Drains the messages sent during startup.
		StandIn.received();

		assertEquals("Blofeld", plugin.getProductString());
		assertEquals(110, plugin.getNumParams());
		assertEquals("Cutoff", plugin.getParameterName(4));

		// Parameter 4 at 0.5 shows 64 and sends data 0x4E with value 0x40 = 64.
		plugin.setParameter(4, 0.5f);
		// Parameter 0 at 0 shows 16 and sends data 0x01 with value 0x10 = 16, in the order the
		// calls were made.
		plugin.setParameter(0, 0f);

		assertEquals("64", plugin.getParameterDisplay(4));
		assertEquals("16", plugin.getParameterDisplay(0));
		assertEquals(List.of("F03E13002000004E40F7", "F03E13002000000110F7"), StandIn.received());
	}
}
