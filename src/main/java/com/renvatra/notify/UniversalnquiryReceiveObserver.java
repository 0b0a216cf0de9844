package com.renvatra.notify;

import javax.sound.midi.MidiDevice;

/**
 * Observer pattern interface for handling universal inquiry receive events.
 */
public interface UniversalnquiryReceiveObserver {
	
	public void processSysex(String sysex, MidiDevice midiDevice);
}
