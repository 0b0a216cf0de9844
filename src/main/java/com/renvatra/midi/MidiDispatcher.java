/*
 * Observer that turns parameter changes into outgoing MIDI. On a drag or GUI value change, it
 * looks up the parameter's converter by name on the plugin held by the PluginFacade singleton. It
 * asks that converter for the message matching the parameter's value and sends it to the context's
 * output device. The device field set in the constructor is not used by this path.
 */
package com.renvatra.midi;

import com.renvatra.converters.IConverter;
import com.renvatra.enums.Events;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.notify.ParameterObserver;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MidiDispatcher implements ParameterObserver {

	private static Logger LOG = LoggerFactory.getLogger(MidiDispatcher.class);

	
	private MidiDevice device;

	public MidiDevice getDevice() {
		return device;
	}

	public void setDevice(MidiDevice device) {
		this.device = device;
	}

	public MidiDispatcher(MidiDevice device) {
		this.device = device;
	}

	// START OBSERVER Methods
	@Override
	public void processChange(ParameterBO parameter, int channel, Events event) {
		// Every other event type is ignored, so only user-driven value changes produce MIDI.
		if (Events.DRAG_VALUE_CHANGE.equals(event) || Events.GUI_VALUE_CHANGE.equals(event)) {
			send(parameter);
		}

	}

	private void send(ParameterBO parameter) {

		if (parameter == null) {
			throw new IllegalArgumentException("'parameter' cannot be null");
		}
		// With no context, the change is skipped without any error.
		if (PluginFacade.getInstance().getPlugin().getContext() != null) {

			try {

				// The parameter must have a non-null converter, or getName throws a
				// NullPointerException.
				IConverter converter = PluginFacade.getInstance().getPlugin().getConverterByName(parameter.getConverter().getName());
				if (converter != null) {
					CustomMidiMessage message = converter.getMessageForValue(parameter);
					MidiUtils.sendMessage(message, PluginFacade.getInstance().getPlugin().getContext().getOutputDevice());
				} else {
					// This exception is not caught here and propagates out of processChange to
					// whoever fired the event.
					throw new IllegalStateException("Converter '" + parameter.getConverter() + "' not found.");
				}
			} catch (MidiUnavailableException e) {
				LOG.error("MidiUnavailableException", e);
			}

		}
	}

}
