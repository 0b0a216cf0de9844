package com.renvatra.midi;

public class Msb extends SignificantByte{

	private Msb(Byte data1, Byte data2) {
		super(data1, data2);
	}
	
	// 99 is the NRPN parameter number MSB controller
	public Msb(Byte value) {
		super((byte)99, value);
	}

}
