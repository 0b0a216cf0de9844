/*
 * Implements a MIDI Receiver that forwards the raw bytes of each incoming message to the output
 * device in the plugin's context. Forwarding happens only while the context has a master input
 * device; otherwise messages are dropped. close does nothing.
 */
package com.renvatra.midi;

import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.midi.utils.MidiUtils;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterReceiver implements Receiver {

	private PluginBO plugin;

	private static Logger LOG = LoggerFactory.getLogger(MasterReceiver.class);

	@Override
	public void close() {

	}

	public MasterReceiver(PluginBO plugin) {
		this.plugin = plugin;
	}

	@Override
	public void send(MidiMessage message, long timeStamp) {

		if (message instanceof ShortMessage) {

		}

		// The plugin's context must be non-null here, or a NullPointerException is thrown.
		if (plugin.getContext().getMasterInputDevice() != null) {
			CustomMidiMessage msg = new CustomMidiMessage();
			msg.add(MidiUtils.toByteList(message.getMessage()));
			// A MidiUnavailableException is logged, and that message is lost; no retry is made.
			try {
				MidiUtils.sendMessage(msg, plugin.getContext().getOutputDevice());
			} catch (MidiUnavailableException e) {
				LOG.error("MidiUnavailableException", e);
			}
		}
	}

}
