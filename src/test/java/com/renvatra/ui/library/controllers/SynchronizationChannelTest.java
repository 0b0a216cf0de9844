package com.renvatra.ui.library.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.service.CommonService;
import com.renvatra.waldorf.blofeld.sysex.BlofeldSysex;
import com.renvatra.waldorf.blofeld.ui.Editor;
import com.renvatra.waldorf.blofeld.ui.StandIn;

import java.util.List;

import org.junit.jupiter.api.Test;

/** A restart with MIDI channel 2 saved: the synth answers Get Patch with a dump the editor does not follow. */
class SynchronizationChannelTest {

	@Test
	void withChannel2SavedTheStartFallsBackToTheInitPatchAndTheFirstEditGoesOutOnChannel2() throws Exception {
		Editor.freshDatabase();
		CommonService service = PluginFacade.getInstance().getCommonService();
		DeviceBO device = MidiUtils.getDefaultDevice(service.getDefaultConfiguration().getDefaultSettings());
		device.setMidiInDeviceName("Blofeld Stand-in");
		device.setMidiOutDeviceName("Blofeld Stand-in");
		// 1L is saved and the edits go out on MIDI channel 2, as the test name says.
		device.setMidiChannel(1L);
		service.saveDevice(device);
		StandIn.listen();
		Editor.open();
		// Only the Get Patch request goes out. The dump that answers it is not taken up, so the
		// Init patch stays.
		assertEquals(List.of("F03E137F007F017FF7"), StandIn.received());

		Editor.drag(Editor.control("Amp Volume"), 10, 30, 50);

		// volume (CC 90 = 5A) from 127 down 20 pixels: 107 = 6B, as a control change on channel 2
		assertEquals(List.of("B15A6B"), StandIn.received());
		// With spaces removed each byte is two hex characters. Data 121 is at characters 256 and
		// 257, after the 14 of the seven-byte header. The last 4 are the checksum and F7.
		String init = new BlofeldSysex().getInitPatch().replace(" ", "");
		String editPatch = PluginFacade.getInstance().getPlugin().getContext().getEditPatch().getSysex();
		// the Init dump, with volume (data 121) changed and the checksum left to the synth (7F)
		assertEquals(init.substring(0, 14 + 121 * 2) + "6B" + init.substring(16 + 121 * 2, init.length() - 4) + "7FF7", editPatch);
	}
}
