/*
 * Builds an NRPN sequence as separate three-byte messages that all share one status byte. In
 * order, they are: the parameter number MSB, the optional LSB, the data-entry MSB and the optional
 * data LSB. Order matters, because the data entries apply to the parameter selected just before
 * them.
 */
package com.renvatra.midi;

import com.renvatra.midi.enums.NRPNController;
import com.renvatra.midi.utils.MidiUtils;

public class NRPNMessage extends CustomMidiMessage {

	private NRPNMessage(){ }
	
	public NRPNMessage (int status,  Msb msb, Lsb lsb, Integer dataMSB, Integer dataLSB){
		
		add(msb.getBytes(status));
		if (lsb != null) {
			add(lsb.getBytes(status));
		}
		add(MidiUtils.getDataEntryBytes(status, NRPNController.NRPN_MSB, dataMSB));
		if (dataLSB != null) {
			add(MidiUtils.getDataEntryBytes(status, NRPNController.NRPN_LSB, dataLSB));
		}
	}
}
