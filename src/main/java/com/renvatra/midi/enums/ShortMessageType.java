/*
 * Pairs each message type with an int whose low four bits are zero, and offers a reverse lookup by
 * that int.
 */
package com.renvatra.midi.enums;

import java.util.HashMap;
import java.util.Map;

public enum ShortMessageType {

    NOTE_OFF(0x80),
    NOTE_ON(0x90),
    POLY_PRESSURE(0xA0),
	CONTROL_CHANGE(0xB0),
	PROGRAM_CHANGE(0xC0),
	PRESSURE(0xD0),
    PITCH(0xE0),
    SYSEX(0xF0);

	private int shortMessageType;

	ShortMessageType(int messageType) {
		this.shortMessageType = messageType;
	}

	public int getValue() {
		return shortMessageType;
	}

	private static final Map<Integer, ShortMessageType> mapping = new HashMap<>();
	static {

		for (ShortMessageType type : values()) {
			mapping.put(type.getValue(), type);
		}
	}


	public static ShortMessageType enumValue(int value) {
		// Only exact values match, so 0x93 gives null unless it is first masked to 0x90.
		return mapping.get(value);
	}

}
