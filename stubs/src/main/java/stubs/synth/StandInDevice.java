/*
 * Stand-in for one of a Waldorf Blofeld's two USB MIDI ports as Java Sound
 * sees it: the input device (the synth talking to the computer; it hands out
 * transmitters) or the output device (the computer talking to the synth; it
 * hands out receivers). Messages sent to an output receiver go to
 * BlofeldStandIn; what BlofeldStandIn answers leaves through the input
 * device's transmitters.
 */
package stubs.synth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Transmitter;

final class StandInDevice implements MidiDevice {

	/** MidiDevice.Info has a protected constructor only. */
	private static final class Info extends MidiDevice.Info {
		Info(String name, String vendor, String description, String version) {
			super(name, vendor, description, version);
		}
	}

	private final MidiDevice.Info info;
	private final boolean input;
	private final List<PortReceiver> receivers = new CopyOnWriteArrayList<>();
	private final List<PortTransmitter> transmitters = new CopyOnWriteArrayList<>();
	private volatile boolean open;

	/**
	 * @param input true for the input device (transmitters), false for the
	 *        output device (receivers)
	 */
	StandInDevice(boolean input, String name, String vendor, String description, String version) {
		this.input = input;
		this.info = new Info(name, vendor, description, version);
	}

	@Override
	public MidiDevice.Info getDeviceInfo() {
		return info;
	}

	@Override
	public void open() {
		open = true;
	}

	/** Closes the device and every receiver and transmitter it handed out. */
	@Override
	public void close() {
		open = false;
		for (PortReceiver receiver : receivers) {
			receiver.close();
		}
		for (PortTransmitter transmitter : transmitters) {
			transmitter.close();
		}
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public long getMicrosecondPosition() {
		return -1;
	}

	@Override
	public int getMaxReceivers() {
		return input ? 0 : -1;
	}

	@Override
	public int getMaxTransmitters() {
		return input ? -1 : 0;
	}

	@Override
	public Receiver getReceiver() throws MidiUnavailableException {
		if (input) {
			throw new MidiUnavailableException(info.getName() + " (input) has no receivers");
		}
		PortReceiver receiver = new PortReceiver();
		receivers.add(receiver);
		return receiver;
	}

	@Override
	public List<Receiver> getReceivers() {
		return List.copyOf(receivers);
	}

	@Override
	public Transmitter getTransmitter() throws MidiUnavailableException {
		if (!input) {
			throw new MidiUnavailableException(info.getName() + " (output) has no transmitters");
		}
		PortTransmitter transmitter = new PortTransmitter();
		transmitters.add(transmitter);
		return transmitter;
	}

	@Override
	public List<Transmitter> getTransmitters() {
		return List.copyOf(transmitters);
	}

	/**
	 * Hands a message to the receiver of every open transmitter, on the
	 * calling thread.
	 */
	void transmit(byte[] bytes) {
		for (PortTransmitter transmitter : transmitters) {
			Receiver target = transmitter.receiver;
			if (target != null) {
				target.send(toMessage(bytes), -1L);
			}
		}
	}

	private static MidiMessage toMessage(byte[] bytes) {
		try {
			int status = bytes[0] & 0xFF;
			if (status == SysexMessage.SYSTEM_EXCLUSIVE) {
				return new SysexMessage(bytes, bytes.length);
			}
			ShortMessage message = new ShortMessage();
			if (bytes.length >= 3) {
				message.setMessage(status, bytes[1] & 0xFF, bytes[2] & 0xFF);
			} else if (bytes.length == 2) {
				message.setMessage(status, bytes[1] & 0xFF, 0);
			} else {
				message.setMessage(status);
			}
			return message;
		} catch (InvalidMidiDataException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private final class PortReceiver implements Receiver {

		private volatile boolean closed;

		@Override
		public void send(MidiMessage message, long timeStamp) {
			if (closed) {
				throw new IllegalStateException("receiver of " + info.getName() + " is closed");
			}
			BlofeldStandIn.received(message.getMessage(), open);
		}

		@Override
		public void close() {
			closed = true;
			receivers.remove(this);
		}
	}

	private final class PortTransmitter implements Transmitter {

		private volatile Receiver receiver;

		@Override
		public void setReceiver(Receiver receiver) {
			this.receiver = receiver;
		}

		@Override
		public Receiver getReceiver() {
			return receiver;
		}

		@Override
		public void close() {
			transmitters.remove(this);
		}
	}
}
