/*
 * Application-wide constants, grouped in nested classes by converter names, GUI types, error codes
 * and panel identifiers.
 */
package com.renvatra.constants;

import java.math.BigDecimal;

public class ApplicationConstants {

	public static final String CONFIG_FILE_PATH = "config/plugin.xml";

	/**
	 * MIN_CC_VALUE and MAX_CC_VALUE bound a controller value to the 7-bit MIDI range, 0 to 127
	 * inclusive.
	 */
	public static final int MIN_CC_VALUE = 0;

	public static final int MAX_CC_VALUE = 127;

	public static final int DEFAULT_CC_VALUE = 0;

	public static final int DEFAULT_BYTES_SIZE = 2;

	public static final BigDecimal VST_TRANSFORM_BASE = new BigDecimal(100000);

	public static final float SAMPLE_RATE_44100 = 44100f;

	public static final String BYTE_STRING_FORMAT = "00";

	/**
	 * Lowercase converter keys, one per message kind.
	 */
	public static final class Converter {
		public static final String CC_CONVERTER = "cc";
		public static final String SYSEX_CONVERTER = "sysex";
				
		public static final String NRPN_CONVERTER = "nrpn";
		public static final String RPN_CONVERTER = "rpn";
	}

	public static final class GuiType {
		public static final String DEFAULT = "DEFAULT";
		public static final String MODULATION = "MOD";
		public static final String FX = "FX";
		public static final String USER = "USER";
	}

	public static final class Error {
		/**
		 * Negative, so it cannot be mistaken for a valid channel number.
		 */
		public static final int CHANNEL_OUT_OF_BOUNDS = -1;
	}

	/**
	 * Unlike the other groups, this class is not final. Each value equals its constant's name.
	 */
	public static class Panels {
		public static final String FRONT_PANEL = "FRONT_PANEL";
		public static final String SETTINGS_PANEL = "SETTINGS_PANEL";
		public static final String LIBRARIAN_PANEL = "LIBRARIAN_PANEL";
		public static final String LIBRARIAN_WIZARD_PANEL = "LIBRARIAN_WIZARD_PANEL";		
	}
}
