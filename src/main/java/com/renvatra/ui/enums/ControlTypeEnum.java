package com.renvatra.ui.enums;

/**
 * Control type enum
 */
public enum ControlTypeEnum {

	KNOB,
	LIST,
	SLIDER,
	SWITCH,
	IMAGE,
	BLO_ARP
}
