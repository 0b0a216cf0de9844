package com.renvatra.patch.format;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.io.Files;
import com.renvatra.constants.SysExConstants;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.midi.utils.MidiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for reading and saving patches from a binary file contains concatenated SysEx commands.
 * Each patch has a fixed size that are concatenated in file.
 * 
 * SysEx command is supposed to look like this 
 * F0  <manufacturer id as array HH of bytes> <any data HH ..HH> F7
 *  F0 - SysEx event, 
 *  F7 - End of SysEx
 *  
 */
public abstract class SysExPatchFormat extends AbstractPatchFormat implements ISavePatchFormat {

	private static Logger LOG = LoggerFactory.getLogger(SysExPatchFormat.class);

	@Override
	public List<PatchBO> read(File file) throws IOException, BadFormatException {
		InputStream input = getInputStream(file);
		List<PatchBO> patches = new ArrayList<>();
		try {
			// The whole file is read into one buffer sized by the int cast of its length.
			byte[] fileBytes = new byte[(int) file.length()];

			int totalBytesRead = 0;

			String[] sysExDumps = new String[] {};

			while (totalBytesRead < fileBytes.length) {
				int bytesRemaining = fileBytes.length - totalBytesRead;
				// input.read() returns -1, 0, or more :
				int bytesRead = input.read(fileBytes, totalBytesRead, bytesRemaining);
				if (bytesRead > 0) {
					totalBytesRead = totalBytesRead + bytesRead;
				}
				// The split is redone over the whole buffer after every read, so only the split
				// after the last read is kept.
				String sysEx = getHexString(fileBytes);

				// Splitter counts hex characters here, so each chunk is getPatchSize() characters
				// of the hex string.
				Iterable<String> it = Splitter.fixedLength(getPatchSize()).split(sysEx);

				sysExDumps = Iterables.toArray(it, String.class);
			}

			// A chunk not framed by F0 and F7 rejects the whole file, and no patches are returned.
			for (int i = 0; i < sysExDumps.length; i++) {
				PatchBO patchBO = new PatchBO();
				if (!sysExDumps[i].startsWith(SysExConstants.SYSEX_START) || !sysExDumps[i].endsWith(SysExConstants.SYSEX_END)) {
					throw new BadFormatException();
				}

				patchBO.setSysex(sysExDumps[i]);
				patches.add(patchBO);
			}
			return patches;
		} finally {
			// Closed even when a BadFormatException leaves the method.
			input.close();
		}
	}

	@Override
	public void save(List<PatchBO> patches, File output) throws IOException {
		// Patches are written back to back with no separator, replacing any existing content of
		// the file.
		List<Byte> bytes = new ArrayList<>();
		for (PatchBO patch : patches) {
			String sysEx = patch.getSysex();
			bytes.addAll(MidiUtils.getAsBytes(sysEx));
		}
		Files.write(MidiUtils.toByteArray(bytes), output);
	}

	@Override
	public void append(List<PatchBO> patches, File output) throws IOException {
		// The true flag opens the file for appending. All bytes are collected before the single
		// write.
		FileOutputStream fos = new FileOutputStream(output, true);
		try {
			List<Byte> bytes = new ArrayList<>();
			for (PatchBO patch : patches) {
				String sysEx = patch.getSysex();
				bytes.addAll(MidiUtils.getAsBytes(sysEx));
			}
			fos.write(MidiUtils.toByteArray(bytes));
		} finally {
			fos.close();
		}
	}
}
