/*
 * Pairs each constant with an int code and keeps a static reverse map, so enumValue can turn a
 * code back into its constant.
 */
package com.renvatra.midi.enums;

import java.util.HashMap;
import java.util.Map;

public enum NRPNController {

	NRPN_MSB(0x63),
	NRPN_LSB(0x62),
	DATA_MSB(0x06),
	DATA_LSB(0x26);

	private int midiNRPNController;

	NRPNController(int messageType) {
		this.midiNRPNController = messageType;
	}

	public int getValue() {
		return midiNRPNController;
	}

	private static final Map<Integer, NRPNController> mapping = new HashMap<>();
	static {

		for (NRPNController type : values()) {
			mapping.put(type.getValue(), type);
		}
	}


	public static NRPNController enumValue(int value) {
		// Unknown codes yield null rather than an exception.
		return mapping.get(value);
	}

}
