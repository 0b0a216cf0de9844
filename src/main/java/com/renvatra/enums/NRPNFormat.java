/*
 * Declares a single NRPN format constant, MSB_DATA.
 */
package com.renvatra.enums;

public enum NRPNFormat {
	MSB_DATA;
}
