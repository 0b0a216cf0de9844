package com.renvatra.midi.utils;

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

	private static final List<MidiDevice> midiInputs = new ArrayList<>();
	private static final List<MidiDevice> midiOutputs = new ArrayList<>();

	private static Integer lastMidiMessageLength;

	static {
		try {
			populateMidiDevices();
		} catch (MidiUnavailableException e) {
			LOG.error("MidiUnavailableException", e);
		}
	}

	public static final void populateMidiDevices() throws MidiUnavailableException {

		midiInputs.clear();
		midiOutputs.clear();

		final MidiDevice.Info[] devices = MidiSystem.getMidiDeviceInfo();
		for (final MidiDevice.Info deviceInfo : devices) {

			final MidiDevice device = MidiSystem.getMidiDevice(deviceInfo);

			if (device instanceof Sequencer || device instanceof Synthesizer) {
				continue;
			}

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
			final Receiver receiver = device.getReceiver();
			receiver.send(messageToSend, -1L);
			receiver.close();
		}
	}

	public static Integer getControlStatusForChannel(final Integer channel) {
		switch (channel) {
			case 0:
				return 0xB0;
			case 1:
				return 0xB1;
			case 2:
				return 0xB2;
			case 3:
				return 0xB3;
			case 4:
				return 0xB4;
			case 5:
				return 0xB5;
			case 6:
				return 0xB6;
			case 7:
				return 0xB7;
			case 8:
				return 0xB8;
			case 9:
				return 0xB9;
			case 10:
				return 0xBA;
			case 11:
				return 0xBB;
			case 12:
				return 0xBC;
			case 13:
				return 0xBD;
			case 14:
				return 0xBE;
			case 15:
				return 0xBF;
			default:
				return null;
		}
	}

	public static Integer getProgramStatusForChannel(final Integer channel) {
		switch (channel) {
			case 0:
				return 0xC0;
			case 1:
				return 0xC1;
			case 2:
				return 0xC2;
			case 3:
				return 0xC3;
			case 4:
				return 0xC4;
			case 5:
				return 0xC5;
			case 6:
				return 0xC6;
			case 7:
				return 0xC7;
			case 8:
				return 0xC8;
			case 9:
				return 0xC9;
			case 10:
				return 0xCA;
			case 11:
				return 0xCB;
			case 12:
				return 0xCC;
			case 13:
				return 0xCD;
			case 14:
				return 0xCE;
			case 15:
				return 0xCF;
			default:
				return null;
		}
	}

	public static final MidiDevice getDeviceByName(final String name) {

		MidiDevice device = getInputDeviceByName(name);
		if (device == null) {
			device = getOutputDeviceByName(name);
		}
		return device;
	}

	public static final MidiDevice getInputDeviceByName(final String name) {
		for (final MidiDevice device : getMidiInputs()) {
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

		final byte data2 = (byte) (data & 0xFF);

		bytes.add((byte) status);
		bytes.add(data1);
		bytes.add(data2);

		return bytes;
	}

	public static DeviceBO getDefaultDevice(final SettingsBO settings) {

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
