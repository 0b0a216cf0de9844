/*
 * Builds a MIDI control message for a parameter, taking the status from the plugin context's
 * current channel and the data byte from the parameter's CC number.
 */
package com.renvatra.converters;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.midi.utils.MidiUtils;

public class CCConverter extends AbstractConverter {

	@Override
	public CustomMidiMessage getMessageForValue(final ParameterBO parameter) {
		final int channel = PluginFacade.getInstance().getPlugin().getContext().getChannel();
		final int status = MidiUtils.getControlStatusForChannel(channel);
		// The value is converted by the inherited getDecimalValue.
		return new CustomMidiMessage(status, parameter.getCc(), getDecimalValue(parameter.getValue(), parameter));
	}

}
