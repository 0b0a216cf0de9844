/*
 * Feeds raw MIDI messages to a DumpReceiver built over a plugin whose one parameter listens on CC
 * 69, and checks what reaches the sysex observers and the parameter's observers. Sysex is
 * forwarded as upper-case hex without spaces, a matching control change sets the value and raises
 * one event, and anything else changes nothing.
 */
package com.renvatra.midi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renvatra.enums.Events;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DumpReceiverTest {

	private static final String CHANGE = "F03E13002000004E05F7";

	private ParameterBO cutoff = new ParameterBO();

	private List<Events> events = new ArrayList<Events>();

	private List<String> sysex = new ArrayList<String>();

	private DumpReceiver receiver;

	@BeforeEach
	void receiver() {
		PluginBO plugin = new PluginBO();
		cutoff.setCc(69);
		cutoff.setDefaultValue(127L);
		plugin.addParameter(cutoff);
		// Records every event the parameter's observers receive, so tests can assert that none or
		// exactly one arrived.
		cutoff.add((parameter, channel, event) -> events.add(event));
		// The receiver's printed output goes to a null stream and is discarded.
		receiver = new DumpReceiver(new PrintStream(OutputStream.nullOutputStream()), plugin);
		receiver.addSysExReceive(sysex::add);
	}

	@Test
	void sysexReachesTheObserversAsUpperCaseHexWithoutSpaces() throws Exception {
		byte[] bytes = HexFormat.of().parseHex(CHANGE);
		receiver.send(new SysexMessage(bytes, bytes.length), -1L);
		// Text handed in lower case with spaces must reach the observers in the same form as the
		// raw message, so both entries equal CHANGE.
		receiver.notifySysExReceiverObservers("f0 3e 13 00 20 00 00 4e 05 f7");

		assertEquals(List.of(CHANGE, CHANGE), sysex);
		assertEquals(List.of(), events);
	}

	@Test
	void controlChangeOfAParameterSetsItAndNotifiesItsObservers() throws Exception {
		receiver.send(new ShortMessage(ShortMessage.CONTROL_CHANGE, 0, 69, 33), -1L);

		assertEquals(33, cutoff.getDecimalValue());
		assertEquals(List.of(Events.SYNTH_VALUE_CHANGE), events);
	}

	@Test
	void otherMessagesChangeNothing() throws Exception {
		receiver.send(new ShortMessage(ShortMessage.NOTE_ON, 0, 69, 100), -1L);
		receiver.send(new ShortMessage(ShortMessage.CONTROL_CHANGE, 0, 70, 33), -1L);

		// Stays at the default of 127 from setup: a note on for key 69 is not a control change,
		// and CC 70 has no parameter.
		assertEquals(127, cutoff.getDecimalValue());
		assertEquals(List.of(), events);
		assertEquals(List.of(), sysex);
	}
}
