/*
 * Integration tests of CommonService against one fresh database shared by all tests. They load the
 * Blofeld plugin description with its parameters, converters and panels linked, save and reload
 * the default device, look up an NRPN parameter by MSB and LSB, and save then delete a parameter
 * value. Each load() reads a new description, so a later load shows what was saved.
 */
package com.renvatra.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renvatra.constants.PluginConstants.PluginCode;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.waldorf.blofeld.ui.Editor;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommonServiceTest {

	private static CommonService service;

	@BeforeAll
	static void freshDatabase() {
		Editor.freshDatabase();
		service = PluginFacade.getInstance().getCommonService();
	}

	private PluginBO load() {
		PluginBO plugin = service.getPluginDescription(PluginCode.SK_WALDORF_BLOFELD);
		// Every load also makes the new description the facade's current plugin.
		PluginFacade.getInstance().setPlugin(plugin);
		return plugin;
	}

	@Test
	void pluginDescriptionJoinsParametersConvertersAndPanels() {
		PluginBO plugin = load();

		ParameterBO category = plugin.getParameterByCode("BLO_PATCH_CATEGORY");
		assertEquals(379, category.getSysexIndex());
		assertEquals("Arp", category.getValues().get(1).getLabel());
		for (ParameterBO parameter : plugin.getParameters()) {
			// Each parameter must come with a converter, and its id must map back to the same
			// instance, not to a copy.
			assertNotNull(parameter.getValueConverter(), parameter.getCode());
			assertSame(parameter, plugin.getParameterByIndex(parameter.getId()));
		}

		List<String> codes = new ArrayList<String>();
		for (GuiBO panel : plugin.getPanels()) {
			codes.add(panel.getCode());
			assertFalse(panel.getBlocks().isEmpty(), panel.getCode());
			for (GuiBlockBO block : panel.getBlocks()) {
				for (GuiControlBO control : block.getControls()) {
					// IMAGE controls are left out; every other control must point at the plugin's
					// own parameter instance.
					if (!"IMAGE".equals(control.getControlType().getCode())) {
						assertSame(plugin.getParameterByIndex(control.getParameter().getId()), control.getParameter());
					}
				}
			}
		}
		assertEquals(List.of("FRONT_PANEL", "BLOFELD_MOD", "BLOFELD_FX", "BLOFELD_ARP"), codes);
	}

	@Test
	void savedDeviceReadsBackFromANewLoad() {
		DeviceBO device = MidiUtils.getDefaultDevice(service.getDefaultConfiguration().getDefaultSettings());
		// A fresh database gives synth id 0 for the default device.
		assertEquals(0L, device.getSynthId());
		device.setMidiOutDeviceName("Some output");
		device.setMidiChannel(5L);
		service.saveDevice(device);

		DeviceBO reloaded = MidiUtils.getDefaultDevice(service.getDefaultConfiguration().getDefaultSettings());
		assertEquals(device.getId(), reloaded.getId());
		assertEquals("Some output", reloaded.getMidiOutDeviceName());
		assertEquals(5L, reloaded.getMidiChannel());
		assertEquals("Blofeld", reloaded.getSynthesizer().getName());
	}

	@Test
	void nrpnLookupKeepsMsbAndLsbApart() {
		PluginBO plugin = load();
		ParameterBO first = plugin.getParameterByCode("BLO_FILTER1_CUTOFF");
		ParameterBO second = plugin.getParameterByCode("BLO_PATCH_CATEGORY");
		first.setMSB(1);
		first.setLSB(23);
		// The pairs 1/23 and 12/3 both read 123 when their numbers are written side by side, so
		// the lookup finds the second only if it matches MSB and LSB separately.
		second.setMSB(12);
		second.setLSB(3);
		plugin.addParameter(first);
		plugin.addParameter(second);
		assertSame(second, plugin.getNRPNParameter(12, 3, second.getMinValue()));
	}

	@Test
	void valueSavedThenDeleted() {
		ParameterBO parameter = load().getParameterByCode("BLO_FILTER1_CUTOFF");
		ValueBO value = new ValueBO(null, 64L, "Half", 1);
		// Saving assigns the new value its id.
		service.saveValue(value, parameter);
		assertNotNull(value.getId());
		// A fresh load must list the label, which shows the value reached the database; after
		// deleteValue, a fresh load must not list it.
		assertTrue(labels(load().getParameterByCode("BLO_FILTER1_CUTOFF")).contains("Half"));

		service.deleteValue(value);
		assertFalse(labels(load().getParameterByCode("BLO_FILTER1_CUTOFF")).contains("Half"));
	}

	private static List<String> labels(ParameterBO parameter) {
		List<String> labels = new ArrayList<String>();
		for (ValueBO value : parameter.getValues()) {
			labels.add(value.getLabel());
		}
		return labels;
	}
}
