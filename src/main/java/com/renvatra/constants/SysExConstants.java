/*
 * Hex strings for the standard MIDI system exclusive start and end bytes, plus one model id.
 */
package com.renvatra.constants;

public class SysExConstants {
	
	public static final String SYSEX_START = "F0";
	public static final String SYSEX_END = "F7";
	public static final String BLOFELD_HEX_MODEL_ID = "13";
}
