/*
 * Sends a parameter as an NRPN control message on the plugin context's channel, using the
 * parameter's MSB and LSB numbers.
 */
package com.renvatra.converters;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.midi.Lsb;
import com.renvatra.midi.Msb;
import com.renvatra.midi.NRPNMessage;
import com.renvatra.midi.utils.MidiUtils;

public class NRPNConverter extends AbstractConverter {

	@Override
	public CustomMidiMessage getMessageForValue(final ParameterBO parameter) {
		final int channel = PluginFacade.getInstance().getPlugin().getContext().getChannel();
		final int status = MidiUtils.getControlStatusForChannel(channel);
		final int value = getDecimalValue(parameter.getValue(), parameter);
		NRPNMessage result;
		// With an LSB number present, values under 128 go out as one data byte; larger values
		// split into two 7-bit bytes: 300 gives 2 and 44.
		if (parameter.getLSB() != null) {
			if (value < 128) {
				result = new NRPNMessage(status, new Msb(parameter.getMSB().byteValue()), new Lsb(parameter.getLSB().byteValue()), value, null);
			} else {
				result = new NRPNMessage(status, new Msb(parameter.getMSB().byteValue()), new Lsb(parameter.getLSB().byteValue()), value >> 7, value & 0x7f);
			}
		} else {
			// Without an LSB number, an Lsb holding null is passed and the whole value goes out as
			// one data byte.
			result = new NRPNMessage(status, new Msb(parameter.getMSB().byteValue()), new Lsb(null), value, null);
		}
		return result;
	}
}
