/*
 * Collects a list of raw MIDI messages, each kept as its own byte list. Every add overload appends
 * exactly one message. String forms strip spaces and convert hex text through
 * MidiUtils.getAsBytes. getMessages wraps each byte list in a SimpleMidiMessage for sending.
 */
package com.renvatra.midi;

import com.renvatra.midi.utils.MidiUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomMidiMessage {

	List<List<Byte>> messages = new ArrayList<List<Byte>>();

	public CustomMidiMessage() {
	}

	/**
	 * Each int is cast to byte, which keeps only the low 8 bits; for example, a status of 0xB0
	 * (176) is stored as the byte -80.
	 */
	public CustomMidiMessage(int status, int ccIndex, int value) {

		List<Byte> bytes = new ArrayList<Byte>();
		bytes.add((byte) status);
		bytes.add((byte) ccIndex);
		bytes.add((byte) value);
		messages.add(bytes);
	}

	public CustomMidiMessage(String message) {
		message = message.replaceAll(" ", "");
		add(message);
	}

	public void add(List<Byte> bytes) {
		messages.add(bytes);
	}

	public void add(Byte byteValue) {
		List<Byte> list = new ArrayList<Byte>();
		list.add(byteValue);
		messages.add(list);
	}

	public void add(String message) {
		message = message.replaceAll(" ", "");
		messages.add(MidiUtils.getAsBytes(message));
	}

	/**
	 * Joins all pieces into one string and adds a single message, not one message per argument.
	 * The spaces are also stripped in the caller's array.
	 */
	public void add(String... message) {
		StringBuilder sb = new StringBuilder();
		if (message != null) {
			for (int i = 0; i < message.length; i++) {
				message[i] = message[i].replaceAll(" ", "");
				sb.append(message[i]);
			}
		}
		messages.add(MidiUtils.getAsBytes(sb.toString()));
	}

	/**
	 * Builds new wrapper objects on each call, in insertion order.
	 */
	public List<SimpleMidiMessage> getMessages() {
		List<SimpleMidiMessage> messagesToReturn = new ArrayList<SimpleMidiMessage>();
		for (List<Byte> message : messages) {
			messagesToReturn.add(new SimpleMidiMessage(message));
		}
		return messagesToReturn;
	}

}
