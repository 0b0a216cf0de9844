package com.renvatra.midi;

public class Lsb extends SignificantByte{

	private Lsb(Byte data1, Byte data2) {
		super(data1, data2);
	}

	// 98 is the NRPN parameter number LSB controller
	public Lsb(Byte value) {
		super((byte)98, value);
	}

}
