/*
 * Converts between hexadecimal strings and SysEx bytes, and sends a hex-encoded SysEx message to
 * an open MIDI output device.
 */
package com.renvatra.sysex.utils;

import com.renvatra.constants.MidiConstants;
import com.renvatra.midi.utils.MidiUtils;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.SysexMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SysExUtils {

	private static Logger LOG  = LoggerFactory.getLogger(SysExUtils.class);
	
	/**
	 * Outputs device.
	 * 
	 * @param message - message to send.
	 * @param device - device.
	 */
	public static synchronized void sendSysEx(String message, MidiDevice device) {
		// Checks run in order (null device, device not among the MidiUtils outputs, device
		// closed), and each one throws before any bytes are built.
		if (device == null) {
			throw new IllegalArgumentException("'device' parameter cannot be null");
		}
		if(MidiUtils.getMidiOutputs().indexOf(device)==-1){
			throw new IllegalStateException("'device' is not amongst 'Midi output' devices");
		}
		if(!device.isOpen()){
			throw new IllegalStateException("'device' is not open");
		}
		SysexMessage sysExMessage = new SysexMessage();
		try {
			byte[] msg = getSysExAsByteArray(message);
			sysExMessage.setMessage(msg, msg.length);
			// A receiver is taken for each call and closed after sending; the method is
			// synchronized on the class, so sends run one at a time. MIDI errors are logged, not
			// rethrown.
			Receiver receiver = device.getReceiver();
			receiver.send(sysExMessage, MidiConstants.DUMMY_TIMESTAMP);
			receiver.close();
		} catch (InvalidMidiDataException e) {
			LOG.error("InvalidMidiDataException", e);
		} catch (MidiUnavailableException e) {
			LOG.error("MidiUnavailableException", e);
		}
	}
	
	
	/**
	 * @return the hexadecimal string converted to bytes.
	 */
	public static  byte[] getSysExAsByteArray(String sysEx) {
		// Reads two hex characters per byte with no separators: "F07E" gives 0xF0 and 0x7E, and an
		// odd trailing character is dropped.
		int n = sysEx.length() / 2;
		byte[] msg = new byte[n ];
		for (int i = 0; i < n; i++) {
			msg[i ] = (byte) Integer.parseInt(sysEx.substring(i * 2, i * 2 + 2), 16);
		}
		return msg;
	}
	
	
	
	
	/**
	 * @param value
	 *           the integers to map to hexadecimal.
	 * @return the value to be encoded for sysex
	 *         e.g. 123 gives 7b
	 */
	public static String toSysExString(Integer... value) {
		StringBuffer result = new StringBuffer();
		if(value!=null){
			for (int i = 0; i < value.length; i++) {
				// OR-ing 0x100 forces a leading digit that substring then strips, zero-padding to
				// two lowercase digits: 5 gives "105", then "05". This holds for 0 to 255; a null
				// array gives an empty string.
				result.append(Integer.toHexString(0x100 | value[i]).substring(1));
			}
		}
		return result.toString();
	}
}
