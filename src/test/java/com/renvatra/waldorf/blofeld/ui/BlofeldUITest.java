/*
 * Starts the standalone editor on a fresh database and checks that each GUI control in the
 * plug-in's panel data is built as the Swing class mapped to its control type and sits inside the
 * JPanel registered under its panel's code. It then counts those controls, checks that the
 * librarian and settings panels exist beside them, and reads the patch name the top panel shows.
 */
package com.renvatra.waldorf.blofeld.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.plugin.AbstractSysExPlugin;
import com.renvatra.ui.controls.Button;
import com.renvatra.ui.controls.ImageCombo;
import com.renvatra.ui.controls.ImageObject;
import com.renvatra.ui.controls.JLabelAA;
import com.renvatra.ui.controls.Knob;
import com.renvatra.ui.controls.Slider;
import com.renvatra.waldorf.blofeld.ui.arpeggiator.Screen;

import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BlofeldUITest {

	/**
	 * A control-type code missing from this map gives null at the isInstance check below, which
	 * throws NullPointerException instead of failing an assertion.
	 */
	private static final Map<String, Class<?>> CONTROL_CLASSES = Map.of("KNOB", Knob.class, "SLIDER", Slider.class,
			"LIST", ImageCombo.class, "SWITCH", Button.class, "IMAGE", ImageObject.class, "BLO_ARP", Screen.class);

	@Test
	void editorShowsThePanelsOfTheDataAndTheInitPatch() throws Exception {
		AbstractSysExPlugin<?> editor = Editor.start();

		assertEquals("Renvatra Editor for Waldorf Blofeld", editor.getTitle());
		assertTrue(editor.isShowing());
		int controls = 0;
		for (GuiBO gui : PluginFacade.getInstance().getPlugin().getPanels()) {
			JPanel panel = editor.getPanels().get(gui.getCode());
			for (GuiBlockBO block : gui.getBlocks()) {
				for (GuiControlBO control : block.getControls()) {
					JPanel shown = PluginFacade.getInstance().getGuiBuilder().getControl(control);
					assertTrue(CONTROL_CLASSES.get(control.getControlType().getCode()).isInstance(shown), control.getName());
					assertTrue(SwingUtilities.isDescendingFrom(shown, panel), control.getName());
					controls++;
				}
			}
		}
		// Sums controls across every block of every panel, so adding one to the data changes this
		// expected total.
		assertEquals(96, controls);
		assertTrue(editor.getPanels().keySet().containsAll(java.util.List.of("LIBRARIAN_PANEL", "SETTINGS_PANEL")));

		// Editor.find walks children depth-first in order, so this takes the first JLabelAA under
		// the patch-name component.
		JLabelAA name = Editor.find(editor.getTopPanel().getPatchName(), JLabelAA.class).get(0);
		assertEquals("Init", name.getText());
	}
}
