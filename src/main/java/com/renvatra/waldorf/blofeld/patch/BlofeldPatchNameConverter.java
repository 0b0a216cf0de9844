package com.renvatra.waldorf.blofeld.patch;

import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.synth.converters.IPatchNameConverter;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Converts values of parameters representing ASCII characters of patch name
 * between Integer and String.
 * Values below 32 give an empty string, 127 is shown as a degree sign.
 */
public class BlofeldPatchNameConverter implements IPatchNameConverter {

	private static Logger LOG = LoggerFactory
			.getLogger(BlofeldPatchNameConverter.class);
	
	/**
	 * Method for converting String value to Integer ie. parameter received from
	 * synth will be processed as String convertet to Integer and then displayed
	 * on GUI
	 * 
	 * @param string character to convert
	 * @return Integer as ASCII value
	 */
	@Override
	public Integer getValue(String string) {
		
		byte[] b;
		try {
			// Checked before encoding because the degree sign is not ASCII and would encode as
			// '?'.
			if ("°".equals(string)) return 127;
			
			// Unmappable characters become '?' (63). An empty string falls through to 0.
			b = string.getBytes("US-ASCII");
			if (b.length > 0) {
				return Integer.valueOf(b[0]);
			}
		} catch (UnsupportedEncodingException e) {
			LOG.error("Error while converting to ASCII", e);
		}
		return 0;
	}
	
	@Override
	public String getString(ParameterBO parameter) {
		return getString(parameter.getDecimalValue()); 
	}
	
	@Override
	public String getString(int value) {
		// Control codes below 32 show as "". Value 127 is displayed as the degree sign so getValue
		// can map it back.
		if (value < 32) return "";
		if (127 == value) return "°";
		else
			return String.valueOf((char) value); 
	}
}
