/*
 * Base class for the converters that turn a parameter's BigDecimal value into an integer, a hex
 * string and a MIDI message. Values are scaled by VST_TRANSFORM_BASE into integers, and
 * getValueForVST divides back by the same base. The name and path fields are plain holders.
 * Subclasses supply getMessageForValue and may override getValue to unpack shared bytes.
 */
package com.renvatra.converters;

import com.renvatra.constants.ApplicationConstants;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.sysex.utils.SysExUtils;

import java.math.BigDecimal;

public abstract class AbstractConverter implements IConverter {

	private String name;

	private String path;

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(final String path) {
		this.path = path;
	}

	@Override
	public String getFormattedValue(final BigDecimal value, final ParameterBO parameter) {
		return String.valueOf(getDecimalValue(value, parameter));
	}

	@Override
	public String getHexValue(final BigDecimal value, final ParameterBO parameter) {
		// OR-ing in 0x100 and dropping the first hex digit zero-pads to two digits: 5 becomes
		// 0x105, "105", then "05".
		return Integer.toHexString(0x100 | getDecimalValue(value, parameter)).substring(1).toUpperCase();
	}

	@Override
	public int getDecimalValue(final BigDecimal value, final ParameterBO parameter) {
		// intValue drops any fraction left after scaling.
		return value.multiply(ApplicationConstants.VST_TRANSFORM_BASE).intValue();
	}

	@Override
	public float getValueForVST(final int value, final ParameterBO parameter) {
		return new BigDecimal(value).divide(ApplicationConstants.VST_TRANSFORM_BASE).floatValue();
	}

	@Override
	public String getHexParameter(final int sysexIndex) {
		// Splits a 14-bit index into its high and low 7 bits: 300 gives 2 and 44.
		return SysExUtils.toSysExString(sysexIndex >> 7, sysexIndex & 0x7f);
	}

	@Override
	public int getValue(final int value, final ParameterBO parameter) {
		return value;
	}

}
