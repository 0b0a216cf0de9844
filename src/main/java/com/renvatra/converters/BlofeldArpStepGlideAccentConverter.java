/*
 * Packs three arpeggiator step parameters, step, glide and accent, into one SysEx value byte and
 * unpacks each field again. The shared step number is taken from the end of the parameter code,
 * and building a message reads the current values of all three parameters from the plugin. The
 * byte is sent under the triggering parameter's SysEx index.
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

public class BlofeldArpStepGlideAccentConverter extends AbstractConverter {

	private static Logger LOG = LoggerFactory.getLogger(BlofeldArpStepGlideAccentConverter.class);

	public static final String STEP = "BLO_ARP_STEP_";
	public static final String GLIDE = "BLO_ARP_GLIDE_";
	public static final String ACCENT = "BLO_ARP_ACCENT_";

	@Override
	public CustomMidiMessage getMessageForValue(final ParameterBO parameter) {

		final CustomMidiMessage message = new CustomMidiMessage();
		final String[] splited = parameter.getCode().split("_");
		final String paramNumber = splited[splited.length - 1];

		final ParameterBO step = PluginFacade.getInstance().getPlugin().getParameterByCode(STEP + paramNumber);
		final ParameterBO glide = PluginFacade.getInstance().getPlugin().getParameterByCode(GLIDE + paramNumber);
		final ParameterBO accent = PluginFacade.getInstance().getPlugin().getParameterByCode(ACCENT + paramNumber);

		// Step goes from bit 4 up, glide is bit 3 and accent takes bits 0 to 2: step 1, glide 1
		// and accent 5 give 16 + 8 + 5 = 29.
		final int stepValue = getDecimalValue(step.getValue(), step) << 4;
		final int glideValue = getDecimalValue(glide.getValue(), glide) << 3;
		// The second argument is not read by getDecimalValue in AbstractConverter, so passing step
		// here gives the same result as passing accent.
		final int accentValue = getDecimalValue(accent.getValue(), step);

		final int intValue = glideValue + stepValue + accentValue;

		message.add(SysExConstants.SYSEX_START, SysExUtils.toSysExString(PluginFacade.getInstance().getPlugin().getSynthesizer().getBrand().getManufacturerId().intValue()), SysExConstants.BLOFELD_HEX_MODEL_ID, "00", "20", "00",
				getHexParameter(parameter.getSysexIndex()), SysExUtils.toSysExString(intValue), SysExConstants.SYSEX_END);
		return message;
	}

	/**
	 * Ignores the value argument and reports the byte built from the three stored values.
	 */
	@Override
	public String getHexValue(final BigDecimal value, final ParameterBO parameter) {
		// the shared byte as sent: F0 3E 13 00 20 00 HH LL VV F7
		return SysExUtils.toSysExString((int) getMessageForValue(parameter).getMessages().get(0).getMessage()[8]).toUpperCase();
	}

	@Override
	public int getValue(final int value, final ParameterBO parameter) {
		final String[] splited = parameter.getCode().split("_");
		final String paramNumber = splited[splited.length - 1];

		final String step = STEP + paramNumber;
		final String glide = GLIDE + paramNumber;
		final String accent = ACCENT + paramNumber;

		// For 29: accent gets 29 % 16 % 8 = 5, glide gets (29 % 16) / 8 = 1, and step gets 29 >> 4
		// = 1.
		if (accent.equals(parameter.getCode())) {
			return value % 16 % 8;
		} else if (glide.equals(parameter.getCode())) {
			return (value % 16) / 8;
		} else if (step.equals(parameter.getCode())) {
			return value >> 4;
		}
		return value;
	}

}
