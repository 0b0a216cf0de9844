/*
 * Pairs a value byte with the NRPN LSB controller number, which is passed first to
 * SignificantByte.
 */
package com.renvatra.midi;

import com.renvatra.midi.enums.NRPNController;

public class Lsb extends SignificantByte{

	private Lsb(Byte data1, Byte data2) {
		super(data1, data2);
	}

	public Lsb(Byte value) {
		super((byte) NRPNController.NRPN_LSB.getValue(), value);
	}

}
