/*
 * UI tests of dragging, clicking and choosing from list controls in a running editor connected
 * with StandIn. Each test checks the sysex an action sends to StandIn and the byte it changes in
 * the edit patch. Parameter addresses are two 7-bit bytes, so data 78 is 00 4E. StandIn.received()
 * is also called on its own to drop messages from earlier steps, so only the action's own messages
 * are compared.
 */
package com.renvatra.ui.controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.ui.ComboItem;
import com.renvatra.waldorf.blofeld.ui.Editor;
import com.renvatra.waldorf.blofeld.ui.StandIn;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MoveableControlTest {

	@BeforeAll
	static void start() throws Exception {
		Editor.start();
		StandIn.connect();
	}

	private static String editPatchByte(int index) {
		// Skips the first 14 hex characters, which are the 7 header bytes, and reads two
		// characters per data byte; index 78 reads characters 170 and 171.
		return PluginFacade.getInstance().getPlugin().getContext().getEditPatch().getSysex().substring(14 + index * 2, 16 + index * 2);
	}

	/** Shows the panel as its tab button does. */
	private static void show(String panel) throws Exception {
		SwingUtilities.invokeAndWait(() -> PluginFacade.getInstance().getPluginUI().show(panel));
	}

	/** Opens the list of the control and clicks the entry with that label. */
	private static void pick(String control, String label) throws Exception {
		// Clicking the combo's image opens its list.
		Editor.click(((ImageCombo) Editor.control(control)).getImage());
		JXList[] shown = new JXList[1];
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				for (JXList list : Editor.find(window, JXList.class)) {
					// Takes the showing list from any window, because the opened list need not sit
					// in the editor's own window.
					if (list.isShowing()) {
						shown[0] = list;
					}
				}
			}
		});
		for (int i = 0; i < shown[0].getElementCount(); i++) {
			if (label.equals(((ComboItem) shown[0].getElementAt(i)).getLabel())) {
				Rectangle cell = shown[0].getCellBounds(i, i);
				// Clicks 2 pixels inside the cell of the matching entry.
				Editor.click(shown[0], cell.x + 2, cell.y + 2);
			}
		}
	}

	@Test
	void draggingAKnobSendsItsParameterChangeAndTheEditPatchFollows() throws Exception {
		show("FRONT_PANEL");
		Editor.drag(Editor.control("Filter 1 Cutoff"), 10, 30, 50);

		// Cutoff (data 78 = 00 4E) from 127 down 20 pixels: 107 = 6B
		assertEquals(List.of("F03E13002000004E6BF7"), StandIn.received());
		assertEquals("6B", editPatchByte(78));
	}

	@Test
	void pickingAllocationThenUnisonoSendsBothInTheirSharedByte() throws Exception {
		show("FRONT_PANEL");
		pick("Allocation", "Mono");
		pick("Unisono", "Dual");

		// data 58 = 00 3A: allocation in bits 0-3, unisono in bits 4-6
		assertEquals(List.of("F03E13002000003A01F7", "F0096014BD5AED6FF38B"), StandIn.received());
		// Mono sets allocation 1, giving 0x01; Dual then adds unisono 1 above it while keeping
		// allocation, giving 0x11.
		assertEquals("11", editPatchByte(58));
	}

	@Test
	void clickingTheTriggerSwitchSendsTriggerAndModeInTheirSharedByte() throws Exception {
		show("BLOFELD_MOD");
		pick("Filter Env Mode", "One Shot");
		// Drops the message sent by the mode pick.
		StandIn.received();
		Editor.click(Editor.control("Filter Env Trigger"));

		// data 196 = 01 44: trigger in bit 5, mode One Shot (2) in bits 0-3
		assertEquals(List.of("F03E13002000014422F7"), StandIn.received());
		assertEquals("22", editPatchByte(196));
	}

	@Test
	void draggingTheTriggerSwitchWithAltDownSendsNothing() throws Exception {
		show("BLOFELD_MOD");
		JPanel trigger = Editor.control("Filter Env Trigger");
		StandIn.received();
		SwingUtilities.invokeAndWait(() -> {
			// Alt is held on the press, the drag and the release alike.
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED }) {
				trigger.dispatchEvent(new MouseEvent(trigger, id, 0, InputEvent.ALT_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			}
		});

		assertEquals(List.of(), StandIn.received());
	}

	@Test
	void clickingTheArpScreenSetToShowItsValueShowsItsLabel() throws Exception {
		show("BLOFELD_ARP");
		MoveableControl<?, ?> screen = (MoveableControl<?, ?>) Editor.control("Arpeggiator Screen");
		// as the side panel of Edit control saves the box Show value
		screen.getControl().setShowValue(true);
		SwingUtilities.invokeAndWait(() -> screen.dispatchEvent(new MouseEvent(screen, MouseEvent.MOUSE_RELEASED, 0, 0, 10, 10, 1, false, MouseEvent.BUTTON1)));

		assertEquals("Ptn Len", screen.getLabel().getText());
	}

	@Test
	void draggingOverTheArpScreenSendsNothing() throws Exception {
		show("BLOFELD_ARP");
		JPanel screen = Editor.control("Arpeggiator Screen");
		StandIn.received();
		// Dragging across the screen must send no message at all.
		Editor.drag(screen, 100, 100, 50);

		assertEquals(List.of(), StandIn.received());
	}

	@Test
	void removingAListReleasesItsListenerOnAllEvents() throws Exception {
		GuiControlBO octave = ((MoveableControl<?, ?>) Editor.control("Osc 1 Octave")).getControl();
		// Counts the toolkit-wide AWT event listeners before the removal.
		int listeners = Toolkit.getDefaultToolkit().getAWTEventListeners().length;
		SwingUtilities.invokeAndWait(() -> PluginFacade.getInstance().getGuiBuilder().removeControl(octave));

		// Removing the octave list must remove exactly one of those listeners.
		assertEquals(listeners - 1, Toolkit.getDefaultToolkit().getAWTEventListeners().length);
	}
}
