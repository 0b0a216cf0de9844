/*
 * Three text-matching modes. toString returns a display label, while name() still returns the
 * constant name.
 */
package com.renvatra.enums;

public enum FilterMethod {
	STARTS_WITH("Starts with"),
	ENDS_WITH("Ends with"),
	CONTAINS("Contains");

	private final String label;

	private FilterMethod(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
