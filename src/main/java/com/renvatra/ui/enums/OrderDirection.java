package com.renvatra.ui.enums;

/**
 * Order Direction
 */
public enum OrderDirection {

	UP,
	DOWN
}
