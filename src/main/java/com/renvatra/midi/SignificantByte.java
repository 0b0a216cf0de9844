/*
 * Holds two data bytes and returns them as a new list, either alone or after a leading status byte
 * cast from an int.
 */
package com.renvatra.midi;

import java.util.ArrayList;
import java.util.List;

public class SignificantByte {
	
	protected Byte data1;
	protected Byte data2;
	
	

	public SignificantByte(Byte data1, Byte data2) {
		super();
		this.data1 = data1;
		this.data2 = data2;
	}

	public List<Byte> getBytes () {
		List<Byte> bytes = new ArrayList<Byte>();
		bytes.add(data1);
		bytes.add(data2);
		return bytes;
	}
	
	/**
	 * The status is cast to byte, keeping the low 8 bits. A null data byte is added as null.
	 */
	public List<Byte> getBytes (int status) {
		List<Byte> bytes = new ArrayList<Byte>();
		bytes.add((byte) status);
		bytes.add(data1);
		bytes.add(data2);
		return bytes;
	}

}
