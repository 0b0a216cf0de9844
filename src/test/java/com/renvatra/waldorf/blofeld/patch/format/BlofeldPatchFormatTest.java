/*
 * Reads and writes sound dumps with the .syx and MIDI-file patch formats. dump builds a valid dump
 * from the init sound, with a new name and a recomputed checksum. write joins raw byte parts into
 * one file, and midiFile puts dumps as SysEx events in a type 0 MIDI file. The tests compare
 * PatchBO.getSysex with the expected upper-case hex, or expect BadFormatException for broken
 * input.
 */
package com.renvatra.waldorf.blofeld.patch.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.patch.format.BadFormatException;
import com.renvatra.waldorf.blofeld.sysex.BlofeldSysex;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Track;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlofeldPatchFormatTest {

	/**
	 * Seven header bytes come before data 0, and the name starts at data 363.
	 */
	private static final int NAME_OFFSET = 7 + 363;

	@TempDir
	File dir;

	private static byte[] dump(String name) {
		byte[] bytes = HexFormat.of().parseHex(new BlofeldSysex().getInitPatch().replace(" ", ""));
		byte[] nameBytes = String.format("%-16s", name).getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(nameBytes, 0, bytes, NAME_OFFSET, 16);
		int sum = 0;
		// Sums data bytes 7 to 389; all of them are below 0x80, so signed bytes add as their plain
		// values. Worked: a sum of 1000 stores 1000 & 0x7F = 104 at byte 390.
		for (int i = 7; i < 390; i++) {
			sum += bytes[i];
		}
		bytes[390] = (byte) (sum & 0x7F);
		return bytes;
	}

	private static String hex(byte[] bytes) {
		return HexFormat.of().withUpperCase().formatHex(bytes);
	}

	private File write(String name, byte[]... parts) throws Exception {
		File file = new File(dir, name);
		byte[] all = new byte[0];
		for (byte[] part : parts) {
			int start = all.length;
			// Grows the array by copying, so the parts are joined with nothing between them.
			all = Arrays.copyOf(all, start + part.length);
			System.arraycopy(part, 0, all, start, part.length);
		}
		Files.write(file.toPath(), all);
		return file;
	}

	private File midiFile(byte[]... dumps) throws Exception {
		// 24 ticks per quarter note; every event is at tick 0, and the write below uses file type
		// 0.
		Sequence sequence = new Sequence(Sequence.PPQ, 24);
		Track track = sequence.createTrack();
		for (byte[] dump : dumps) {
			track.add(new MidiEvent(new SysexMessage(dump, dump.length), 0));
		}
		File file = new File(dir, "dumps.mid");
		MidiSystem.write(sequence, 0, file);
		return file;
	}

	private static List<String> sysex(List<PatchBO> patches) {
		// The hex strings, in patch order.
		return patches.stream().map(PatchBO::getSysex).toList();
	}

	@Test
	void sysExFormatReadsConcatenatedDumps() throws Exception {
		byte[] first = dump("Init");
		byte[] second = dump("Second Sound");
		File file = write("two.syx", first, second);

		List<PatchBO> patches = new BlofeldSysExPatchFormat().read(file);

		assertEquals(List.of(hex(first), hex(second)), sysex(patches));
	}

	@Test
	void sysExFormatRefusesTruncatedDump() throws Exception {
		byte[] second = dump("Second Sound");
		// The second dump lacks its last byte.
		File file = write("truncated.syx", dump("Init"), Arrays.copyOf(second, second.length - 1));

		assertThrows(BadFormatException.class, () -> new BlofeldSysExPatchFormat().read(file));
	}

	@Test
	void sysExFormatRefusesDataNotStartingWithF0() throws Exception {
		// A leading zero byte moves the first F0 away from position 0.
		File file = write("shifted.syx", new byte[] { 0x00 }, dump("Init"));

		assertThrows(BadFormatException.class, () -> new BlofeldSysExPatchFormat().read(file));
	}

	@Test
	void sysExFormatReadsBackWhatItSaved() throws Exception {
		PatchBO first = new PatchBO();
		first.setSysex(hex(dump("Init")));
		PatchBO second = new PatchBO();
		second.setSysex(hex(dump("Round Trip")));
		File file = new File(dir, "saved.syx");
		BlofeldSysExPatchFormat format = new BlofeldSysExPatchFormat();

		format.save(List.of(first, second), file);

		// Saving and then reading must give back the same hex in the same order.
		assertEquals(List.of(first.getSysex(), second.getSysex()), sysex(format.read(file)));
	}

	@Test
	void midiDumpFormatReadsSysExEventsOfTypeZeroFile() throws Exception {
		byte[] first = dump("Init");
		byte[] second = dump("Second Sound");
		File file = midiFile(first, second);

		List<PatchBO> patches = new BlofeldMidiDumpPatchFormat().read(file);

		assertEquals(List.of(hex(first), hex(second)), sysex(patches));
	}

	@Test
	void midiDumpFormatRefusesFileWithoutTypeZeroHeader() throws Exception {
		// A raw dump saved as a file has no MIDI file header, so the MIDI format refuses it.
		File file = write("dump.syx", dump("Init"));

		assertThrows(BadFormatException.class, () -> new BlofeldMidiDumpPatchFormat().read(file));
	}
}
