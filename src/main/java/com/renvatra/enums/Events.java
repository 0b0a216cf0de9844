/*
 * Lists five event kinds: four value-change variants and one dump change.
 */
package com.renvatra.enums;

public enum Events {
	SYNTH_VALUE_CHANGE,
	GUI_VALUE_CHANGE,
	DRAG_VALUE_CHANGE,
	HOST_VALUE_CHANGE,
	DUMP_CHANGE;
}
