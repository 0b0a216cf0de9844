/*
 * Contract for turning a parameter value into integer, hex and VST forms, for building its
 * outgoing MIDI message, and for pulling one field out of a received value that several parameters
 * share.
 */
package com.renvatra.converters;

import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.midi.CustomMidiMessage;

import java.math.BigDecimal;

public interface IConverter {

	String getFormattedValue(BigDecimal value, ParameterBO parameterBO);

	int getDecimalValue(BigDecimal value, ParameterBO parameterBO);

	String getHexValue(BigDecimal value, ParameterBO parameterBO);

	float getValueForVST(int value, ParameterBO parameterBO);

	String getHexParameter(int sysexIndex);

	CustomMidiMessage getMessageForValue(ParameterBO parameterBO);

	int getValue(int value, ParameterBO parameter);

}
