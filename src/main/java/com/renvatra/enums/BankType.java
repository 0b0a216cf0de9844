/*
 * Enumerates three bank kinds: program, drum and multi.
 */
package com.renvatra.enums;

public enum BankType {
	PROGRAM,
	DRUM,
	MULTI;
}
