package com.renvatra.synth.converters;

import com.renvatra.hibernate.bo.ParameterBO;

/**
 * Converts in both directions between name characters and parameter values.
 */
public interface IPatchNameConverter {
	public Integer getValue(String letter);
	public String getString(ParameterBO parameter);
	/**
	 * @return Possible string value for a parameter with this int value
	 */
	public String getString(int value);
}
