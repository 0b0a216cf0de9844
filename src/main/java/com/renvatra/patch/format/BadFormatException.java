package com.renvatra.patch.format;

/**
 * An exception thrown if patch is malformed.
 */
public class BadFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public String getMessage() {
		return "Malformed patch";
	}
}
