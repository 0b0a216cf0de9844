/*
 * Stand-in for the Waldorf Blofeld itself, as far as the editor talks to it
 * over MIDI. It logs every message it receives or sends as hex, keeps a sound
 * edit buffer of 383 data bytes (from the .syx file named by the system
 * property blofeld.standin.syx, from each sound dump it receives and from each
 * SysEx parameter change), answers a sound dump request with a dump of that
 * buffer and the universal inquiry with a Blofeld identity reply. Answers go
 * out on the calling thread, before the message's send() returns. It is not a
 * synth: notes, controllers and everything else are only logged.
 */
package stubs.synth;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public final class BlofeldStandIn {

	public static final String NAME = "Blofeld Stand-in";
	public static final String SYX_PROPERTY = "blofeld.standin.syx";

	private static final String VENDOR = "Renvatra editor test stand-in (not Waldorf)";
	private static final String LOG_PREFIX = "[blofeld stand-in] ";

	private static final int SYSEX = 0xF0;
	private static final int EOX = 0xF7;
	private static final int WALDORF = 0x3E;
	private static final int BLOFELD = 0x13;
	private static final int DEVICE_ID = 0x00;
	private static final int BROADCAST = 0x7F;
	private static final int SOUND_REQUEST = 0x00;
	private static final int SOUND_DUMP = 0x10;
	private static final int PARAMETER_CHANGE = 0x20;

	static final int DATA_SIZE = 383;
	static final int DATA_OFFSET = 7;
	static final int DUMP_SIZE = DATA_OFFSET + DATA_SIZE + 2;
	private static final int NAME_INDEX = 363;
	private static final int NAME_LENGTH = 16;
	private static final int CATEGORY_INDEX = 379;

	/** Identity reply: family 13 00, member 00 00, version "1.25". */
	private static final byte[] IDENTITY_REPLY = bytes(
		0xF0, 0x7E, DEVICE_ID, 0x06, 0x02, WALDORF, BLOFELD, 0x00, 0x00, 0x00,
		0x31, 0x2E, 0x32, 0x35, 0xF7);

	/** The synth's USB MIDI out: the computer reads from its transmitters. */
	static final StandInDevice INPUT = new StandInDevice(true, NAME, VENDOR,
		"Stand-in for the Waldorf Blofeld's MIDI out (synth to computer)", "1.25");
	/** The synth's USB MIDI in: the computer writes to its receivers. */
	static final StandInDevice OUTPUT = new StandInDevice(false, NAME, VENDOR,
		"Stand-in for the Waldorf Blofeld's MIDI in (computer to synth)", "1.25");

	private static final byte[] buffer = initialBuffer();

	private BlofeldStandIn() {
	}

	/** A message arrived on a receiver of the output device. */
	static void received(byte[] message, boolean outputOpen) {
		if (!outputOpen) {
			log("in  ", message, "dropped: output device closed");
			return;
		}
		byte[] answer;
		String note;
		synchronized (buffer) {
			String[] noteHolder = new String[1];
			answer = handle(message, noteHolder);
			note = noteHolder[0];
		}
		log("in  ", message, note);
		if (answer != null) {
			send(answer);
		}
	}

	/** Sends a message out of every transmitter of the input device. */
	private static void send(byte[] message) {
		String note = describe(message);
		if (!INPUT.isOpen()) {
			log("out ", message, (note == null ? "" : note + "; ") + "not delivered: input device closed");
			return;
		}
		log("out ", message, note);
		INPUT.transmit(message);
	}

	/** Updates the buffer from a message; returns the answer, if any. Holds the buffer's lock. */
	private static byte[] handle(byte[] m, String[] note) {
		int length = m.length;
		if (length < 2 || (m[0] & 0xFF) != SYSEX) {
			return null;
		}
		if (length == 6 && (m[1] & 0xFF) == 0x7E && (m[3] & 0xFF) == 0x06 && (m[4] & 0xFF) == 0x01) {
			if (!forMe(m[2])) {
				note[0] = "identity request for another device: ignored";
				return null;
			}
			note[0] = "identity request";
			return IDENTITY_REPLY.clone();
		}
		if (length < 6 || (m[1] & 0xFF) != WALDORF || (m[2] & 0xFF) != BLOFELD || (m[length - 1] & 0xFF) != EOX) {
			return null;
		}
		if (!forMe(m[3])) {
			note[0] = "for device " + hex(m[3]) + ", not " + hex((byte) DEVICE_ID) + ": ignored";
			return null;
		}
		switch (m[4] & 0xFF) {
			case SOUND_REQUEST:
				if (length < 8) {
					note[0] = "short sound dump request: ignored";
					return null;
				}
				note[0] = "sound dump request " + hex(m[5]) + "/" + hex(m[6]);
				// Every bank and program gets a dump of the one edit buffer here; the Blofeld
				// answers a request for a stored sound with that stored sound.
				return dump(m[5], m[6]);
			case SOUND_DUMP:
				if (length != DUMP_SIZE) {
					note[0] = "sound dump of " + length + " bytes, not " + DUMP_SIZE + ": ignored";
					return null;
				}
				System.arraycopy(m, DATA_OFFSET, buffer, 0, DATA_SIZE);
				note[0] = "sound dump " + hex(m[5]) + "/" + hex(m[6]) + " \"" + soundName(buffer, 0) + "\": edit buffer replaced";
				return null;
			case PARAMETER_CHANGE:
				if (length != 10) {
					note[0] = "parameter change of " + length + " bytes, not 10: ignored";
					return null;
				}
				int index = (m[6] & 0x7F) * 128 + (m[7] & 0x7F);
				if (index >= DATA_SIZE) {
					note[0] = "parameter " + index + " out of range: ignored";
					return null;
				}
				buffer[index] = (byte) (m[8] & 0x7F);
				note[0] = "parameter " + index + " = " + (m[8] & 0x7F);
				return null;
			default:
				return null;
		}
	}

	private static boolean forMe(byte deviceId) {
		int id = deviceId & 0xFF;
		return id == DEVICE_ID || id == BROADCAST;
	}

	/** A sound dump of the buffer: F0 3E 13 00 10 bank prog data checksum F7. */
	private static byte[] dump(byte bank, byte program) {
		byte[] dump = new byte[DUMP_SIZE];
		dump[0] = (byte) SYSEX;
		dump[1] = WALDORF;
		dump[2] = BLOFELD;
		dump[3] = DEVICE_ID;
		dump[4] = SOUND_DUMP;
		dump[5] = (byte) (bank & 0x7F);
		dump[6] = (byte) (program & 0x7F);
		System.arraycopy(buffer, 0, dump, DATA_OFFSET, DATA_SIZE);
		int sum = 0;
		for (byte b : buffer) {
			sum += b;
		}
		dump[DUMP_SIZE - 2] = (byte) (sum & 0x7F);
		dump[DUMP_SIZE - 1] = (byte) EOX;
		return dump;
	}

	private static String describe(byte[] m) {
		if (m.length == DUMP_SIZE && (m[4] & 0xFF) == SOUND_DUMP) {
			return "sound dump " + hex(m[5]) + "/" + hex(m[6]) + " \"" + soundName(m, DATA_OFFSET) + "\"";
		}
		if (Arrays.equals(m, IDENTITY_REPLY)) {
			return "identity reply";
		}
		return null;
	}

	/** Init sound, or the first sound dump of the file named by blofeld.standin.syx. */
	private static byte[] initialBuffer() {
		byte[] data = new byte[DATA_SIZE];
		byte[] name = "Init            ".getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(name, 0, data, NAME_INDEX, NAME_LENGTH);
		data[CATEGORY_INDEX] = 0;

		String path = System.getProperty(SYX_PROPERTY);
		if (path == null || path.isBlank()) {
			return data;
		}
		try {
			byte[] file = Files.readAllBytes(Paths.get(path));
			for (int i = 0; i + DUMP_SIZE <= file.length; i++) {
				if ((file[i] & 0xFF) == SYSEX && file[i + 1] == WALDORF && file[i + 2] == BLOFELD
					&& file[i + 4] == SOUND_DUMP && (file[i + DUMP_SIZE - 1] & 0xFF) == EOX) {
					System.arraycopy(file, i + DATA_OFFSET, data, 0, DATA_SIZE);
					System.out.println(LOG_PREFIX + "edit buffer \"" + soundName(data, 0) + "\" loaded from " + path);
					return data;
				}
			}
			System.out.println(LOG_PREFIX + "no Blofeld sound dump in " + path + ": edit buffer is Init");
		} catch (IOException e) {
			System.out.println(LOG_PREFIX + "cannot read " + path + " (" + e + "): edit buffer is Init");
		}
		return data;
	}

	private static String soundName(byte[] bytes, int dataStart) {
		StringBuilder name = new StringBuilder(NAME_LENGTH);
		for (int i = 0; i < NAME_LENGTH; i++) {
			int c = bytes[dataStart + NAME_INDEX + i] & 0x7F;
			name.append(c >= 0x20 && c < 0x7F ? (char) c : '?');
		}
		return name.toString();
	}

	private static void log(String direction, byte[] message, String note) {
		StringBuilder line = new StringBuilder(LOG_PREFIX.length() + 4 + message.length * 3 + 64);
		line.append(LOG_PREFIX).append(direction);
		for (int i = 0; i < message.length; i++) {
			if (i > 0) {
				line.append(' ');
			}
			line.append(hex(message[i]));
		}
		if (note != null) {
			line.append("  (").append(note).append(')');
		}
		System.out.println(line);
	}

	private static String hex(byte b) {
		return String.format("%02X", b & 0xFF);
	}

	private static byte[] bytes(int... values) {
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = (byte) values[i];
		}
		return result;
	}
}
