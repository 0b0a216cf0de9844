/*
 * Every incoming message is first printed as hex to the given stream and then routed by type.
 * SysEx goes to the observer list, while a Control Change is looked up in the plugin's map from CC
 * number to parameter. Other short messages, such as Note On, are only printed.
 */
package com.renvatra.midi;

import com.renvatra.enums.Events;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.notify.SysexReceiveObserver;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;

import com.google.common.io.BaseEncoding;

/**
 * Receives what the synth sends on the MIDI input: SysEx goes to the SysEx
 * observers as upper-case hex, a Control Change sets the parameter with that CC.
 */
public class DumpReceiver implements Receiver {

	private PrintStream printStream;

	private PluginBO plugin;

	private List<SysexReceiveObserver> sysExReceivers = new ArrayList<SysexReceiveObserver>();

	public DumpReceiver(PrintStream printStream, PluginBO plugin) {
		this.printStream = printStream;
		this.plugin = plugin;
	}

	@Override
	public void send(MidiMessage message, long timeStamp) {
		// The whole message, status byte included, becomes upper-case hex, so B0 4A 40 gives
		// "B04A40".
		String hex = BaseEncoding.base16().encode(message.getMessage());
		printStream.println(hex);
		// getCommand drops the channel bits, so a Control Change on any channel counts.
		if (message instanceof SysexMessage) {
			notifySysExReceiverObservers(hex);
		} else if (message instanceof ShortMessage
				&& ((ShortMessage) message).getCommand() == ShortMessage.CONTROL_CHANGE) {
			ShortMessage cc = (ShortMessage) message;
			// data1 is the controller number. For B0 4A 40, controller 74 is looked up and, if it
			// is mapped, gets the value 64. Unmapped controllers are ignored.
			ParameterBO parameter = plugin.getParametersCC().get(cc.getData1());
			if (parameter != null) {
				// The value is set before notifying, so observers of SYNTH_VALUE_CHANGE read the
				// new value.
				parameter.setDecimalValue(Long.valueOf(cc.getData2()));
				parameter.notifyObservers(Events.SYNTH_VALUE_CHANGE);
			}
		}
	}

	public void addSysExReceive(SysexReceiveObserver observer) {
		sysExReceivers.add(observer);
	}

	public void notifySysExReceiverObservers(String sysex) {
		// Removing spaces and upper-casing lets callers pass spaced or lower-case hex and still
		// reach the observers in the same form that send produces.
		String message = sysex.replaceAll(" ", "").toUpperCase();
		// Iterates over a copy, so an observer may call addSysExReceive inside processSysex
		// without a ConcurrentModificationException. An observer added this way first receives the
		// next message.
		for (SysexReceiveObserver observer : new ArrayList<SysexReceiveObserver>(sysExReceivers)) {
			observer.processSysex(message);
		}
	}

	@Override
	public void close() {
	}
}
