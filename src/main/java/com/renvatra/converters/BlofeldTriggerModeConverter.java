/*
 * Pairs a trigger parameter, whose code ends in "_TRIGGER", with its mode partner, whose code
 * appends "_MODE", and packs both into one SysEx value byte. Either code can start a message: the
 * partner's code is derived by adding or removing the suffix, and both current values are read
 * from the plugin. getValue splits the byte back by suffix.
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

public class BlofeldTriggerModeConverter extends AbstractConverter {

	private static Logger LOG = LoggerFactory.getLogger(BlofeldTriggerModeConverter.class);

	public static final String TRIGGER = "_TRIGGER";
	public static final String MODE = "_MODE";

	@Override
	public CustomMidiMessage getMessageForValue(final ParameterBO parameter) {

		final CustomMidiMessage message = new CustomMidiMessage();

		ParameterBO trigger = null;
		ParameterBO mode = null;

		// A code ending in neither suffix leaves both parameters null, and the next dereference
		// throws NullPointerException.
		if (parameter.getCode().endsWith(MODE)) {
			// Removes every "_MODE" occurrence in the code, not only the trailing one.
			trigger = PluginFacade.getInstance().getPlugin().getParameterByCode(parameter.getCode().replaceAll(MODE, ""));
			mode = PluginFacade.getInstance().getPlugin().getParameterByCode(parameter.getCode());
		} else if (parameter.getCode().endsWith(TRIGGER)) {
			trigger = PluginFacade.getInstance().getPlugin().getParameterByCode(parameter.getCode());
			mode = PluginFacade.getInstance().getPlugin().getParameterByCode(parameter.getCode() + MODE);
		}

		// Trigger goes from bit 5 up and mode into the low bits: trigger 1 and mode 3 give 32 + 3
		// = 35.
		final int triggerValue = getDecimalValue(trigger.getValue(), trigger) << 5;
		final int modeValue = getDecimalValue(mode.getValue(), mode);

		final int intValue = triggerValue + modeValue;

		message.add(SysExConstants.SYSEX_START, SysExUtils.toSysExString(PluginFacade.getInstance().getPlugin().getSynthesizer().getBrand().getManufacturerId().intValue()), SysExConstants.BLOFELD_HEX_MODEL_ID, "00", "20", "00",
				getHexParameter(parameter.getSysexIndex()), SysExUtils.toSysExString(intValue), SysExConstants.SYSEX_END);
		return message;
	}

	/**
	 * The value argument is ignored; the byte comes from the stored values of both parameters.
	 */
	@Override
	public String getHexValue(final BigDecimal value, final ParameterBO parameter) {
		// the shared byte as sent: F0 3E 13 00 20 00 HH LL VV F7
		return SysExUtils.toSysExString((int) getMessageForValue(parameter).getMessages().get(0).getMessage()[8]).toUpperCase();
	}

	/**
	 * Trigger is tested first, so a code ending in "_TRIGGER_MODE" is handled as a mode.
	 */
	@Override
	public int getValue(final int value, final ParameterBO parameter) {
		if (parameter.getCode().endsWith(TRIGGER)) {
			return value >> 5;
		} else if (parameter.getCode().endsWith(MODE)) {
			// For 35, trigger gets 35 >> 5 = 1 and mode gets 35 % 16 = 3.
			return value % 16;
		}
		return value;
	}

}
