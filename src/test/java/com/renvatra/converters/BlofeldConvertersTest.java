/*
 * Unit tests for the Blofeld converters that pull several parameters out of one shared byte,
 * picking the field by the parameter's code, plus one test of how NRPNConverter splits a value
 * above 127 into MIDI messages. Each packed constant is built so that every field in it has a
 * different value, and a wrong shift or mask shows up as a wrong number.
 */
package com.renvatra.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.midi.SimpleMidiMessage;
import com.renvatra.plugin.PluginContext;
import com.renvatra.waldorf.blofeld.ui.Editor;

import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import org.junit.jupiter.api.Test;

class BlofeldConvertersTest {

	/**
	 * 0x31 is 0011 0001: high nibble 3 for unisono, low nibble 1 for allocation.
	 */
	private static final int UNISONO_3_ALLOCATION_1 = 0x31;
	/**
	 * 0x5E is 0101 1110: bits 4 to 6 give step 5, bit 3 gives glide 1, and bits 0 to 2 give accent
	 * 6.
	 */
	private static final int STEP_5_GLIDE_1_ACCENT_6 = 0x5E;
	/**
	 * 0x42 puts length 4 in the high nibble and timing 2 in the low nibble.
	 */
	private static final int LENGTH_4_TIMING_2 = 0x42;
	/**
	 * 0x23 is 0010 0011: bit 5 is the trigger flag, and the low nibble 3 is the mode.
	 */
	private static final int TRIGGER_1_MODE_3 = 0x23;

	private static ParameterBO parameter(String code) {
		ParameterBO parameter = new ParameterBO();
		parameter.setCode(code);
		return parameter;
	}

	@Test
	void allocationIsLowNibble() {
		assertEquals(1, new BlofeldAllocationUnisonConverter().getValue(UNISONO_3_ALLOCATION_1, parameter("BLO_VOICES_ALLOCATION")));
	}

	@Test
	void unisonoIsHighNibble() {
		assertEquals(3, new BlofeldAllocationUnisonConverter().getValue(UNISONO_3_ALLOCATION_1, parameter("BLO_UNISONO_MODE")));
	}

	@Test
	void otherParameterKeepsWholeByte() {
		// A code the converter does not split gets the whole byte back.
		assertEquals(UNISONO_3_ALLOCATION_1, new BlofeldAllocationUnisonConverter().getValue(UNISONO_3_ALLOCATION_1, parameter("BLO_OSC_1_OCTAVE")));
	}

	@Test
	void arpStepIsHighBits() {
		assertEquals(5, new BlofeldArpStepGlideAccentConverter().getValue(STEP_5_GLIDE_1_ACCENT_6, parameter("BLO_ARP_STEP_16")));
	}

	@Test
	void arpGlideIsBitThree() {
		assertEquals(1, new BlofeldArpStepGlideAccentConverter().getValue(STEP_5_GLIDE_1_ACCENT_6, parameter("BLO_ARP_GLIDE_16")));
	}

	@Test
	void arpAccentIsLowThreeBits() {
		assertEquals(6, new BlofeldArpStepGlideAccentConverter().getValue(STEP_5_GLIDE_1_ACCENT_6, parameter("BLO_ARP_ACCENT_16")));
	}

	@Test
	void arpLengthIsHighNibble() {
		assertEquals(4, new BlofeldArpLengthTimingConverter().getValue(LENGTH_4_TIMING_2, parameter("BLO_ARP_LENGTH_1")));
	}

	@Test
	void arpTimingIsLowNibble() {
		assertEquals(2, new BlofeldArpLengthTimingConverter().getValue(LENGTH_4_TIMING_2, parameter("BLO_ARP_TIMING_1")));
	}

	@Test
	void triggerIsBitFive() {
		assertEquals(1, new BlofeldTriggerModeConverter().getValue(TRIGGER_1_MODE_3, parameter("X_TRIGGER")));
	}

	@Test
	void envelopeModeIsLowNibble() {
		assertEquals(3, new BlofeldTriggerModeConverter().getValue(TRIGGER_1_MODE_3, parameter("X_TRIGGER_MODE")));
	}

	@Test
	void nrpnValueAbove127IsSentAsTwoSevenBitDataBytes() {
		// Sets up a fresh database and puts a plugin with an empty context on the facade before
		// the converter runs.
		Editor.freshDatabase();
		PluginBO plugin = new PluginBO();
		plugin.setContext(new PluginContext());
		PluginFacade.getInstance().setPlugin(plugin);
		ParameterBO parameter = parameter("NRPN_PARAMETER");
		parameter.setMSB(1);
		parameter.setLSB(2);
		parameter.setDecimalValue(200L);

		List<String> sent = new ArrayList<String>();
		for (SimpleMidiMessage message : new NRPNConverter().getMessageForValue(parameter).getMessages()) {
			sent.add(HexFormat.of().withUpperCase().formatHex(message.getMessage()));
		}
		// 200 is 1 * 128 + 72. CC 99 and CC 98 carry MSB 1 and LSB 2, then CC 6 and CC 38 carry
		// data 1 and 0x48, which is 72, all with control change status B0.
		assertEquals(List.of("B06301", "B06202", "B00601", "B02648"), sent);
	}
}
