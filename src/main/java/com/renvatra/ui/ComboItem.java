/*
 * Value and label pair. toString returns the label, so a list or combo box that renders items by
 * toString shows the label, while code reads getValue.
 */
package com.renvatra.ui;

public class ComboItem {

	private String value;
	private String label;

	public ComboItem(String value, String label) {
		this.value = value;
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
