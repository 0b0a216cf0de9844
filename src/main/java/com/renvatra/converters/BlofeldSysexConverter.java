/*
 * Builds a Blofeld SysEx message carrying one parameter's value as a single two-digit hex byte at
 * its SysEx index.
 */
package com.renvatra.converters;

import com.renvatra.constants.SysExConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.sysex.utils.SysExUtils;

public class BlofeldSysexConverter extends AbstractConverter {

	@Override
	public CustomMidiMessage getMessageForValue(final ParameterBO parameter) {
		// Uses the inherited scaling, so the value must fit in one byte to stay two hex digits.
		final String value = getHexValue(parameter.getValue(), parameter);
		final CustomMidiMessage message = new CustomMidiMessage();
		message.add(SysExConstants.SYSEX_START, SysExUtils.toSysExString(PluginFacade.getInstance().getPlugin().getSynthesizer().getBrand().getManufacturerId().intValue()), SysExConstants.BLOFELD_HEX_MODEL_ID, "00", "20", "00",
				getHexParameter(parameter.getSysexIndex()), value, SysExConstants.SYSEX_END);
		return message;
	}

}
