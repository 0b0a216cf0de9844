package com.renvatra.ui.enums;

/**
 * UI Mode enum
 */
public enum Mode {

	NEW,
	UPDATE
}
