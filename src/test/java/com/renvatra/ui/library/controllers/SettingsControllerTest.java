/*
 * Checks the Settings tab against the live PluginContext and the saved configuration. select sets
 * the tab's combos on the event thread, in the order combos returns them. The first test checks
 * the context's devices and channel, a request and answer through the chosen devices, and the
 * saved DeviceBO. It then checks that a new SettingsController and JSettingsPanel built from that
 * configuration restore them. The second test presses auto-detect and polls until the output combo
 * shows the device, then checks the threads and the saved names.
 */
package com.renvatra.ui.library.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.plugin.AbstractSysExPlugin;
import com.renvatra.plugin.PluginContext;
import com.renvatra.ui.panels.JSettingsPanel;
import com.renvatra.waldorf.blofeld.ui.Editor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SettingsControllerTest {

	/**
	 * The device name used both in the combos and in the MidiUtils lookups.
	 */
	private static final String STAND_IN = "Blofeld Stand-in";

	/**
	 * The combo entry that means no device.
	 */
	private static final String NONE = "<None>";

	private static AbstractSysExPlugin<?> editor;

	private static PluginContext context;

	@BeforeAll
	static void start() throws Exception {
		editor = Editor.start();
		context = PluginFacade.getInstance().getPlugin().getContext();
	}

	/** Master input, input, output, thru and channel, in the order the tab shows them. */
	@SuppressWarnings("rawtypes")
	private static List<JComboBox> combos(JSettingsPanel panel) {
		return Editor.find(panel, JComboBox.class);
	}

	/**
	 * Items go to the combos by position, so a shorter list leaves the later combos, such as thru
	 * and channel, as they were.
	 */
	private static void select(JSettingsPanel panel, Object... items) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < items.length; i++) {
				// setSelectedItem changes the selection as a user would, which fires the combo's
				// action listeners.
				combos(panel).get(i).setSelectedItem(items[i]);
			}
		});
	}

	@Test
	void choiceTakesEffectIsSavedAndRestoredByTheNextLoad() throws Exception {
		JSettingsPanel panel = (JSettingsPanel) editor.getPanels().get("SETTINGS_PANEL");
		// Channel 3 as the combo shows it; it is saved as 2L and read back by getChannel as 2, so
		// the tab counts from 1 and the stored value counts from 0.
		select(panel, STAND_IN, STAND_IN, STAND_IN, STAND_IN, 3);

		assertEquals(STAND_IN, context.getInputDevice().getDeviceInfo().getName());
		assertSame(MidiUtils.getOutputDeviceByName(STAND_IN), context.getDispatcher().getDevice());
		List<String> received = new ArrayList<String>();
		context.getReceiver().addSysExReceive(received::add);
		// The answer must come back through the newly selected input to the context's receiver;
		// get(0) is the first SysEx it caught.
		context.getSynchronizationController().requestPatch();
		assertTrue(received.get(0).startsWith("F03E130010"), received.get(0));

		ConfigurationBO configuration = PluginFacade.getInstance().getCommonService().getDefaultConfiguration();
		DeviceBO device = MidiUtils.getDefaultDevice(configuration.getDefaultSettings());
		assertEquals(List.of(STAND_IN, STAND_IN, STAND_IN, STAND_IN, 2L), List.of(device.getMasterMidiInDeviceName(),
				device.getMidiInDeviceName(), device.getMidiOutDeviceName(), device.getMidiThruDeviceName(), device.getMidiChannel()));

		PluginBO plugin = PluginFacade.getInstance().getPlugin();
		// Clears the live devices and the channel, so the checks below pass only if the new
		// controller restores them from the configuration.
		context.setOutputDevice(null);
		context.setInputDevice(null);
		context.setChannel(0);
		List<Object> shown = new ArrayList<Object>();
		SwingUtilities.invokeAndWait(() -> {
			context.setSettingsController(new SettingsController(plugin, configuration));
			// A fresh panel built from the same plugin and configuration shows what was saved,
			// including 3 for the channel.
			for (JComboBox<?> combo : combos(new JSettingsPanel(plugin, configuration))) {
				shown.add(combo.getSelectedItem());
			}
		});
		assertEquals(List.of(STAND_IN, STAND_IN, STAND_IN, STAND_IN, 3), shown);
		assertEquals(STAND_IN, context.getInputDevice().getDeviceInfo().getName());
		assertEquals(STAND_IN, context.getOutputDevice().getDeviceInfo().getName());
		assertEquals(2, context.getChannel());
	}

	@Test
	void autoConnectFindsTheStandInAndSelectsIt() throws Exception {
		JSettingsPanel panel = (JSettingsPanel) editor.getPanels().get("SETTINGS_PANEL");
		// Only master input, input and output are cleared; thru and channel keep their values.
		select(panel, NONE, NONE, NONE);
		assertNull(context.getOutputDevice());
		List<Boolean> onEventThread = new CopyOnWriteArrayList<Boolean>();
		// The listener is added on the event thread. It records, for each action event of the
		// output combo, whether that event ran on the event dispatch thread.
		SwingUtilities.invokeAndWait(() -> combos(panel).get(2).addActionListener(e -> onEventThread.add(SwingUtilities.isEventDispatchThread())));

		Editor.click(panel.getBtnAutoDetect());
		// Polls the output combo at most 100 times, 100 ms apart, which gives auto-detect about
		// ten seconds.
		for (int i = 0; i < 100 && !STAND_IN.equals(combos(panel).get(2).getSelectedItem()); i++) {
			Thread.sleep(100);
		}

		// Master input must stay NONE, because auto-detect is expected to fill only input and
		// output.
		assertEquals(List.of(NONE, STAND_IN, STAND_IN), List.of(combos(panel).get(0).getSelectedItem(),
				combos(panel).get(1).getSelectedItem(), combos(panel).get(2).getSelectedItem()));
		assertEquals(STAND_IN, context.getInputDevice().getDeviceInfo().getName());
		assertEquals(STAND_IN, context.getOutputDevice().getDeviceInfo().getName());
		// Fails if no event arrived, or if any event arrived on another thread.
		assertTrue(!onEventThread.isEmpty() && !onEventThread.contains(false), "combo changed off the event thread: " + onEventThread);
		DeviceBO device = MidiUtils.getDefaultDevice(PluginFacade.getInstance().getCommonService().getDefaultConfiguration().getDefaultSettings());
		// Auto-detect's choice must also be saved in the default device.
		assertEquals(List.of(STAND_IN, STAND_IN), List.of(device.getMidiInDeviceName(), device.getMidiOutDeviceName()));
	}
}
