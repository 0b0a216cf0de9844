/*
 * Packs two Blofeld parameters, voice allocation and unison mode, into one SysEx value byte and
 * unpacks it again. Sending either parameter reads the current values of both from the plugin, so
 * the byte always carries the pair. The sent byte goes under the triggering parameter's own SysEx
 * index.
 */
package com.renvatra.converters;

import com.renvatra.constants.SysExConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.sysex.utils.SysExUtils;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlofeldAllocationUnisonConverter extends AbstractConverter {

	private static Logger LOG = LoggerFactory.getLogger(BlofeldAllocationUnisonConverter.class);

	public static final String ALLOCATION = "BLO_VOICES_ALLOCATION";
	public static final String UNISONO = "BLO_UNISONO_MODE";

	@Override
	public CustomMidiMessage getMessageForValue(final ParameterBO parameter) {

		final CustomMidiMessage message = new CustomMidiMessage();
		final ParameterBO allocation = PluginFacade.getInstance().getPlugin().getParameterByCode(ALLOCATION);
		final ParameterBO unisono = PluginFacade.getInstance().getPlugin().getParameterByCode(UNISONO);

		// Allocation fills the low nibble and unisono the bits above it: allocation 1 and unisono
		// 3 give 1 + 48 = 49.
		final int allocValue = getDecimalValue(allocation.getValue(), allocation);
		final int uniValue = getDecimalValue(unisono.getValue(), unisono) << 4;
		final int intValue = allocValue + uniValue;

		message.add(SysExConstants.SYSEX_START, SysExUtils.toSysExString(PluginFacade.getInstance().getPlugin().getSynthesizer().getBrand().getManufacturerId().intValue()), SysExConstants.BLOFELD_HEX_MODEL_ID, "00", "20", "00",
				getHexParameter(parameter.getSysexIndex()), SysExUtils.toSysExString(intValue), SysExConstants.SYSEX_END);
		return message;
	}

	/**
	 * The value argument is ignored; the byte is rebuilt from both parameters' stored values, so
	 * it reflects those rather than a value passed in.
	 */
	@Override
	public String getHexValue(final BigDecimal value, final ParameterBO parameter) {
		// the shared byte as sent: F0 3E 13 00 20 00 HH LL VV F7
		return SysExUtils.toSysExString((int) getMessageForValue(parameter).getMessages().get(0).getMessage()[8]).toUpperCase();
	}

	/**
	 * Reverses the packing: for 49, allocation gets 49 % 16 = 1 and unisono gets 49 >> 4 = 3.
	 */
	@Override
	public int getValue(final int value, final ParameterBO parameter) {
		if (ALLOCATION.equals(parameter.getCode())) {
			return value % 16;
		} else if (UNISONO.equals(parameter.getCode())) {
			return value >> 4;
		}
		return value;
	}

}
