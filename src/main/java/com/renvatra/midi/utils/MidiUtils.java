/*
 * Finds MIDI hardware through javax.sound.midi and sends messages to it, plus byte and status-code
 * helpers. populateMidiDevices runs once at class load and can be called again to rebuild the two
 * shared static lists. Devices that have transmitters go in the input list and devices that have
 * receivers go in the output list; sequencers and synthesizers are left out. The name lookups
 * search these lists, so they only see devices found at the last populate. sendMessage writes each
 * part of a CustomMidiMessage to a device's receiver, and a static last-length field is shared
 * across every device it sends to.
 */
package com.renvatra.midi.utils;

import com.renvatra.constants.MidiConstants;
import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.hibernate.bo.SettingsBO;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.midi.SimpleMidiMessage;
import com.renvatra.midi.enums.NRPNController;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequencer;
import javax.sound.midi.Synthesizer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MidiUtils {

	private static Logger LOG = LoggerFactory.getLogger(MidiUtils.class);

	/**
	 * The getters hand out these same list objects, so callers see a repopulate's changes and can
	 * also modify the lists.
	 */
	private static final List<MidiDevice> midiInputs = new ArrayList<>();
	private static final List<MidiDevice> midiOutputs = new ArrayList<>();

	/**
	 * Holds the length of the last SimpleMidiMessage sent to any device, and stays null until the
	 * first send.
	 */
	private static Integer lastMidiMessageLength;

	static {
		// On failure the error is only logged, and the lists may stay empty or partly filled.
		try {
			populateMidiDevices();
		} catch (MidiUnavailableException e) {
			LOG.error("MidiUnavailableException", e);
		}
	}

	public static final void populateMidiDevices() throws MidiUnavailableException {

		// Clearing first makes a repeated call replace the lists rather than append duplicates.
		midiInputs.clear();
		midiOutputs.clear();

		final MidiDevice.Info[] devices = MidiSystem.getMidiDeviceInfo();
		for (final MidiDevice.Info deviceInfo : devices) {

			final MidiDevice device = MidiSystem.getMidiDevice(deviceInfo);

			if (device instanceof Sequencer || device instanceof Synthesizer) {
				continue;
			}

			// getMaxTransmitters and getMaxReceivers return -1 for unlimited, so != 0 accepts both
			// unlimited and a positive count. A device with both kinds lands in both lists.
			if (device.getMaxTransmitters() != 0) {
				midiInputs.add(device);
			}
			if (device.getMaxReceivers() != 0) {
				midiOutputs.add(device);
			}

		}
	}

	public static List<MidiDevice> getMidiInputs() {
		return midiInputs;
	}

	public static List<MidiDevice> getMidiOutputs() {
		return midiOutputs;
	}

	public static Boolean isMidiInput(final MidiDevice device) {
		if (device instanceof Sequencer || device instanceof Synthesizer
			|| device.getMaxTransmitters() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public static Boolean isMidiOutput(final MidiDevice device) {
		if (device instanceof Sequencer || device instanceof Synthesizer
			|| device.getMaxReceivers() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Reads the string as consecutive pairs of hex digits: "F07E" gives [-16, 126], because (byte)
	 * 0xF0 is -16. With an odd length the last character is dropped ("F07" gives only F0), and a
	 * non-hex pair throws NumberFormatException.
	 */
	public static List<Byte> getAsBytes(final String message) {

		final int n = message.length() / 2;
		final List<Byte> msg = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			msg.add((byte) Integer.parseInt(message.substring(i * 2, (i * 2) + 2), 16));
		}

		return msg;
	}

	public static byte[] toByteArray(final List<Byte> list) {
		final byte[] ret = new byte[list.size()];
		for (int i = 0; i < ret.length; i++) {
			final Byte result = list.get(i);
			// A null element leaves 0 in that slot.
			if (result != null) {
				ret[i] = result;
			}
		}
		return ret;
	}

	public static ArrayList<Byte> toByteList(final byte[] array) {

		final ArrayList<Byte> bytes = new ArrayList<>();

		for (int i = 0; i < array.length; i++) {
			bytes.add(array[i]);
		}

		return bytes;

	}

	/**
	 * A null device makes this a no-op. Otherwise the device is opened if needed and stays open
	 * afterwards.
	 */
	public static void sendMessage(final CustomMidiMessage message, final MidiDevice device) throws MidiUnavailableException {

		if (device == null) {
			return;
		}

		if (!device.isOpen()) {
			device.open();
		}

		for (final SimpleMidiMessage messageToSend : message.getMessages()) {

			// reopen the device when a message is shorter than the previous one
			if (lastMidiMessageLength != null && (lastMidiMessageLength > messageToSend.getLength())) {
				device.close();
				device.open();
			}

			lastMidiMessageLength = messageToSend.getLength();
			// A receiver is fetched and closed for each part rather than kept across the loop.
			final Receiver receiver = device.getReceiver();
			receiver.send(messageToSend, MidiConstants.DUMMY_TIMESTAMP);
			receiver.close();
		}
	}

	public static Integer getControlStatusForChannel(final Integer channel) {
		// Any channel not matched returns null, and a null channel throws NullPointerException
		// when the switch unboxes it.
		switch (channel) {
			case MidiConstants.Channel.CH_1:
				return MidiConstants.Status.CH_1;
			case MidiConstants.Channel.CH_2:
				return MidiConstants.Status.CH_2;
			case MidiConstants.Channel.CH_3:
				return MidiConstants.Status.CH_3;
			case MidiConstants.Channel.CH_4:
				return MidiConstants.Status.CH_4;
			case MidiConstants.Channel.CH_5:
				return MidiConstants.Status.CH_5;
			case MidiConstants.Channel.CH_6:
				return MidiConstants.Status.CH_6;
			case MidiConstants.Channel.CH_7:
				return MidiConstants.Status.CH_7;
			case MidiConstants.Channel.CH_8:
				return MidiConstants.Status.CH_8;
			case MidiConstants.Channel.CH_9:
				return MidiConstants.Status.CH_9;
			case MidiConstants.Channel.CH_10:
				return MidiConstants.Status.CH_10;
			case MidiConstants.Channel.CH_11:
				return MidiConstants.Status.CH_11;
			case MidiConstants.Channel.CH_12:
				return MidiConstants.Status.CH_12;
			case MidiConstants.Channel.CH_13:
				return MidiConstants.Status.CH_13;
			case MidiConstants.Channel.CH_14:
				return MidiConstants.Status.CH_14;
			case MidiConstants.Channel.CH_15:
				return MidiConstants.Status.CH_15;
			case MidiConstants.Channel.CH_16:
				return MidiConstants.Status.CH_16;
			default:
				return null;
		}
	}

	public static Integer getProgramStatusForChannel(final Integer channel) {
		// Follows the same lookup as the control status, but returns the program-change status.
		// Unmatched channels give null, and a null channel throws.
		switch (channel) {
			case MidiConstants.Channel.CH_1:
				return MidiConstants.Status.PC_CH_1;
			case MidiConstants.Channel.CH_2:
				return MidiConstants.Status.PC_CH_2;
			case MidiConstants.Channel.CH_3:
				return MidiConstants.Status.PC_CH_3;
			case MidiConstants.Channel.CH_4:
				return MidiConstants.Status.PC_CH_4;
			case MidiConstants.Channel.CH_5:
				return MidiConstants.Status.PC_CH_5;
			case MidiConstants.Channel.CH_6:
				return MidiConstants.Status.PC_CH_6;
			case MidiConstants.Channel.CH_7:
				return MidiConstants.Status.PC_CH_7;
			case MidiConstants.Channel.CH_8:
				return MidiConstants.Status.PC_CH_8;
			case MidiConstants.Channel.CH_9:
				return MidiConstants.Status.PC_CH_9;
			case MidiConstants.Channel.CH_10:
				return MidiConstants.Status.PC_CH_10;
			case MidiConstants.Channel.CH_11:
				return MidiConstants.Status.PC_CH_11;
			case MidiConstants.Channel.CH_12:
				return MidiConstants.Status.PC_CH_12;
			case MidiConstants.Channel.CH_13:
				return MidiConstants.Status.PC_CH_13;
			case MidiConstants.Channel.CH_14:
				return MidiConstants.Status.PC_CH_14;
			case MidiConstants.Channel.CH_15:
				return MidiConstants.Status.PC_CH_15;
			case MidiConstants.Channel.CH_16:
				return MidiConstants.Status.PC_CH_16;
			default:
				return null;
		}
	}

	public static final MidiDevice getDeviceByName(final String name) {

		// Inputs are searched first, so a name present in both lists resolves to the input-list
		// entry.
		MidiDevice device = getInputDeviceByName(name);
		if (device == null) {
			device = getOutputDeviceByName(name);
		}
		return device;
	}

	public static final MidiDevice getInputDeviceByName(final String name) {
		for (final MidiDevice device : getMidiInputs()) {
			// Only the device name is trimmed, not the argument, before a case-insensitive
			// compare. The first match wins, and a null name matches nothing, so the method
			// returns null.
			if (device.getDeviceInfo().getName().trim().equalsIgnoreCase(name)) {
				return device;
			}
		}

		return null;
	}

	public static final MidiDevice getOutputDeviceByName(final String name) {
		for (final MidiDevice device : getMidiOutputs()) {
			if (device.getDeviceInfo().getName().trim().equalsIgnoreCase(name)) {
				return device;
			}
		}

		return null;
	}

	/**
	 * Builds a three-byte message: status, a data-entry controller number, and a value. NRPN_MSB
	 * selects DATA_MSB and NRPN_LSB selects DATA_LSB; any other controller leaves the middle byte
	 * 0.
	 */
	public static final List<Byte> getDataEntryBytes(final int status, final NRPNController controller, final int data) {

		final List<Byte> bytes = new ArrayList<>();

		byte data1 = 0;
		switch (controller) {
			case NRPN_MSB:
				data1 = (byte) NRPNController.DATA_MSB.getValue();
				break;
			case NRPN_LSB:
				data1 = (byte) NRPNController.DATA_LSB.getValue();
				break;
			default:
		}

		// Only the low 8 bits are kept; for example 300 becomes 44.
		final byte data2 = (byte) (data & 0xFF);

		bytes.add((byte) status);
		bytes.add(data1);
		bytes.add(data2);

		return bytes;
	}

	public static DeviceBO getDefaultDevice(final SettingsBO settings) {

		// Takes the first element in the devices collection's iteration order. When the collection
		// is empty, a new DeviceBO is created and added to the settings, so this call can modify
		// the SettingsBO it is given.
		final boolean isDefaultDeviceAvailable = settings.getDevices().toArray().length > 0;
		DeviceBO defaultDevice;

		if (isDefaultDeviceAvailable) {
			defaultDevice = (DeviceBO) settings.getDevices().toArray()[0];
		} else {
			defaultDevice = new DeviceBO();
			settings.getDevices().add(defaultDevice);
		}

		return defaultDevice;
	}

}
