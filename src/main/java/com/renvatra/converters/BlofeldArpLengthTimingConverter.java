/*
 * Combines an arpeggiator step's length and timing parameters into one SysEx value byte and splits
 * it again. The step number comes from the end of the parameter code, so both partner codes can be
 * rebuilt from either one. Building a message reads the current values of both partners from the
 * plugin and sends them under the triggering parameter's SysEx index.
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

public class BlofeldArpLengthTimingConverter extends AbstractConverter {

	private static Logger LOG = LoggerFactory.getLogger(BlofeldArpLengthTimingConverter.class);

	public static final String LENGTH = "BLO_ARP_LENGTH_";
	public static final String TIMING = "BLO_ARP_TIMING_";

	@Override
	public CustomMidiMessage getMessageForValue(final ParameterBO parameter) {
		final CustomMidiMessage message = new CustomMidiMessage();
		// The text after the last underscore is the step number: "BLO_ARP_LENGTH_5" gives "5",
		// which selects the partner parameters of the same step.
		final String[] splited = parameter.getCode().split("_");
		final String paramNumber = splited[splited.length - 1];

		final ParameterBO timing = PluginFacade.getInstance().getPlugin().getParameterByCode(TIMING + paramNumber);
		final ParameterBO length = PluginFacade.getInstance().getPlugin().getParameterByCode(LENGTH + paramNumber);

		// Timing takes the low nibble and length the high one: timing 2 and length 3 give 2 + 48 =
		// 50.
		final int timingValue = getDecimalValue(timing.getValue(), timing);
		final int lengthValue = getDecimalValue(length.getValue(), length) << 4;
		final int intValue = timingValue + lengthValue;

		message.add(SysExConstants.SYSEX_START, SysExUtils.toSysExString(PluginFacade.getInstance().getPlugin().getSynthesizer().getBrand().getManufacturerId().intValue()), SysExConstants.BLOFELD_HEX_MODEL_ID, "00", "20", "00",
				getHexParameter(parameter.getSysexIndex()), SysExUtils.toSysExString(intValue), SysExConstants.SYSEX_END);
		return message;
	}

	/**
	 * The value argument is unused; the hex byte is read back from the message built from both
	 * stored values.
	 */
	@Override
	public String getHexValue(final BigDecimal value, final ParameterBO parameter) {
		// the shared byte as sent: F0 3E 13 00 20 00 HH LL VV F7
		return SysExUtils.toSysExString((int) getMessageForValue(parameter).getMessages().get(0).getMessage()[8]).toUpperCase();
	}

	/**
	 * Codes of other steps or other families fall through and return the value unchanged.
	 */
	@Override
	public int getValue(final int value, final ParameterBO parameter) {
		final String[] splited = parameter.getCode().split("_");
		final String paramNumber = splited[splited.length - 1];

		final String length = LENGTH + paramNumber;
		final String timing = TIMING + paramNumber;

		// For 50, timing gets 50 % 16 = 2 and length gets 50 >> 4 = 3.
		if (timing.equals(parameter.getCode())) {
			return value % 16;
		} else if (length.equals(parameter.getCode())) {
			return value >> 4;
		}
		return value;
	}

}
