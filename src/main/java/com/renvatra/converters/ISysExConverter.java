/*
 * Contract for converters that report whether a SysEx string matches them.
 */
package com.renvatra.converters;

public interface ISysExConverter {

	boolean isMatched(String sysEx);

}
