/*
 * Wraps a byte list as a javax.sound MidiMessage, converting it to an array through
 * MidiUtils.toByteArray. The array constructor is protected, so outside code builds instances from
 * lists.
 */
package com.renvatra.midi;

import com.renvatra.midi.utils.MidiUtils;

import java.util.List;

import javax.sound.midi.MidiMessage;

public class SimpleMidiMessage extends MidiMessage {

	protected SimpleMidiMessage(byte[] data) {
		super(data);
	}

	public SimpleMidiMessage(List<Byte> data) {
		super(MidiUtils.toByteArray(data));
	}

	@Override
	public Object clone() {
		return null;
	}
}
