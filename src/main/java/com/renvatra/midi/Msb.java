/*
 * Pairs a value byte with the NRPN MSB controller number as its first byte.
 */
package com.renvatra.midi;

import com.renvatra.midi.enums.NRPNController;

public class Msb extends SignificantByte{

	private Msb(Byte data1, Byte data2) {
		super(data1, data2);
	}
	
	public Msb(Byte value) {
		super((byte) NRPNController.NRPN_MSB.getValue(), value);
	}

}
