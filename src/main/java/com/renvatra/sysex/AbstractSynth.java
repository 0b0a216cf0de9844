package com.renvatra.sysex;

import com.renvatra.facade.PluginFacade;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.midi.utils.MidiUtils;

/**
 * Messages shared by all synths; subclasses implement the rest of ISynthSysEx.
 */
public abstract class AbstractSynth implements ISynthSysEx {
	/**
	 * Universal identity request; the channel is not used
	 */
	@Override
	public CustomMidiMessage getUniversalInquiry (Integer channel){
		return new CustomMidiMessage("F0 7E 00 06 01 F7");
	}
	
	/**
	 * Reads the channel from the current plugin context, so a plugin with a context must already
	 * be loaded.
	 */
	@Override
	public CustomMidiMessage getAllSoundOffMessage(){
		// Controller 120 is "All Sound Off"
		return new CustomMidiMessage(MidiUtils.getControlStatusForChannel(PluginFacade.getInstance().getPlugin().getContext().getChannel()).byteValue(), 120, 0);
	}
}
