/*
 * Gives the MIDI dump patch format base class a fixed patch size of 784.
 */
package com.renvatra.waldorf.blofeld.patch.format;

import com.renvatra.patch.format.MidiDumpPatchFormat;

/**
 * The Class BlofeldMidiDumpPatchFormat.
 */
public class BlofeldMidiDumpPatchFormat extends MidiDumpPatchFormat {

	@Override
	public int getPatchSize() {
		return 784;
	}

}
