/*
 * Reads a standard MIDI file whose single track holds SysEx messages, and turns each F0…F7 message
 * into a PatchBO. read first checks the fixed file header. It then cuts the track body out between
 * a fixed start offset and the last four bytes, converts it to a hex string and walks it two
 * characters (one byte) at a time. Each message is built in a StringBuilder that every F0
 * restarts.
 */
package com.renvatra.patch.format;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterators;
import com.google.common.io.Files;
import com.renvatra.constants.SysExConstants;
import com.renvatra.hibernate.bo.PatchBO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for reading patches from a standard MIDI file that contains one track with SysEx patches.
 */
public abstract class MidiDumpPatchFormat extends AbstractPatchFormat {

	private static Logger LOG = LoggerFactory.getLogger(MidiDumpPatchFormat.class);

	/**
	 * isHeaderValid compares this constant with the hex of the file's first twelve bytes, which is
	 * half the string's length.
	 */
	private static final String MIDI_TYPE_ZERO_HEADER = "4D5468640000000600000001";
	private static final String MIDI_TRACK_HEADER = "4D54726B";
	/**
	 * Byte offsets 18 up to 22 (exclusive) give the four bytes that trackSize parses as one hex
	 * number, first byte most significant.
	 */
	private static final int MIDI_TRACK_HEADER_SIZE_START = 18;
	private static final int MIDI_TRACK_HEADER_SIZE_END = 22;
	private static final int MIDI_TRACK_HEADER_END_SIZE = 4;

	@Override
	public List<PatchBO> read(File file) throws IOException, BadFormatException {
		byte[] fileBytes = Files.toByteArray(file);
		StringBuilder sb = null;

		List<PatchBO> patches = new ArrayList<PatchBO>();

		if (!isHeaderValid(fileBytes)) {
			throw new BadFormatException();
		}

		// move to track data
		byte[] trackBytes = Arrays.copyOfRange(fileBytes, 23, fileBytes.length
				- MIDI_TRACK_HEADER_END_SIZE);

		String sysEx = getHexString(trackBytes);

		Iterable<String> it = Splitter.fixedLength(2).split(sysEx);

		Iterator<String> bytesIt = it.iterator();

		while (bytesIt.hasNext()) {
			String stringByte = bytesIt.next();

			// Each F0 starts a new builder, and the two tokens after F0 are skipped: for F0 41 10
			// 42 … the builder begins F0 42.
			if (SysExConstants.SYSEX_START.equals(stringByte)) {
				sb = new StringBuilder();
				sb.append(stringByte);

				// skip the two bytes following F0
				Iterators.advance(bytesIt, 2);
				if (!bytesIt.hasNext()) {
					throw new BadFormatException();
				}
				stringByte = bytesIt.next();
				sb.append(stringByte);
			} else if (SysExConstants.SYSEX_END.equals(stringByte)) {
				// Bytes after an F7 keep going into the finished builder until the next F0
				// replaces it, so they never reach a patch.
				sb.append(stringByte);
				PatchBO patchBO = new PatchBO();

				String patch = sb.toString();

				// in case we have a malformed sysex
				if (!patch.startsWith(SysExConstants.SYSEX_START) || !patch.endsWith(SysExConstants.SYSEX_END)) {
					throw new BadFormatException();
				}

				patchBO.setSysex(patch);
				patches.add(patchBO);

			} else {
				sb.append(stringByte);
			}
		}

		return patches;
	}

	private boolean isHeaderValid(byte[] bytes) {
		byte[] header = Arrays.copyOfRange(bytes, 0, MIDI_TYPE_ZERO_HEADER.length() / 2);

		if (MIDI_TYPE_ZERO_HEADER.equals(getHexString(header))) {
			return true;
		}
		return false;
	}

	private int trackSize(byte[] bytes) throws BadFormatException {
		byte[] trackSize = Arrays.copyOfRange(bytes, MIDI_TRACK_HEADER_SIZE_START, MIDI_TRACK_HEADER_SIZE_END);
		String sizeHex = getHexString(trackSize);

		Integer size = null;
		try {
			size = Integer.parseInt(sizeHex, 16);
		} catch (NumberFormatException e) {
			LOG.error("Could not read size", e);
			throw new BadFormatException();
		}

		return size;
	}
}
