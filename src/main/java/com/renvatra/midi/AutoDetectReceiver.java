/*
 * Each instance serves one probed device: setMidiDevice records which device the messages belong
 * to, and observers registered with addUniversalInquiryReceive receive each match. send looks up
 * the SysEx definition through PluginFacade on every SysEx message, so the plugin's context must
 * be ready before messages arrive. Short messages are ignored.
 */
package com.renvatra.midi;

import com.renvatra.facade.PluginFacade;
import com.renvatra.notify.UniversalnquiryReceiveObserver;
import com.renvatra.sysex.ISynthSysEx;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;

import com.google.common.io.BaseEncoding;

/**
 * Listens to a device during auto detection and tells its observers when the
 * device answers the universal inquiry as the synth does.
 */
public class AutoDetectReceiver implements Receiver {

	/**
	 * Passed to the observers with each match; it stays null until setMidiDevice is called.
	 */
	private MidiDevice midiDevice;

	private List<UniversalnquiryReceiveObserver> observers = new ArrayList<UniversalnquiryReceiveObserver>();

	public void setMidiDevice(MidiDevice midiDevice) {
		this.midiDevice = midiDevice;
	}

	public void addUniversalInquiryReceive(UniversalnquiryReceiveObserver observer) {
		observers.add(observer);
	}

	@Override
	public void send(MidiMessage message, long timeStamp) {
		if (message instanceof SysexMessage) {
			ISynthSysEx sysEx = PluginFacade.getInstance().getPlugin().getContext().getSynchronizationController().getSysex();
			// Guava's base16 gives upper-case hex, for example bytes F0 7E become "F07E", so the
			// header is upper-cased as well before the prefix test.
			String hex = BaseEncoding.base16().encode(message.getMessage());
			if (hex.startsWith(sysEx.getUniversalReplyHeader(0).toUpperCase())) {
				for (UniversalnquiryReceiveObserver observer : observers) {
					observer.processSysex(hex, midiDevice);
				}
			}
		}
	}

	/**
	 * Nothing to release; the observers and the device stay set.
	 */
	@Override
	public void close() {
	}
}
