/*
 * Builds Swing combo-box models of the synthesizer's factory banks and patch numbers, and sends
 * bank and program selections as MIDI messages to the plugin context's output device. The plugin
 * is fetched once from PluginFacade in the constructor, and every method reads its synthesizer and
 * context from that plugin.
 */
package com.renvatra.controllers;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.FactoryBankBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.SynthBO;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.ui.ComboBOItem;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiUnavailableException;
import javax.swing.DefaultComboBoxModel;

public class AbstractBankController {

	protected PluginBO pluginBO;

	public AbstractBankController() {
		pluginBO = PluginFacade.getInstance().getPlugin();
	}

	public DefaultComboBoxModel getBankComboBoxModel() {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		SynthBO synth = pluginBO.getSynthesizer();
		// With no synth model, both model builders return an empty model rather than null.
		if (synth.getModel() != null) {
			for (FactoryBankBO bank : synth.getModel().getFactoryBanks()) {
				ComboBOItem<FactoryBankBO> bankItem = new ComboBOItem<FactoryBankBO>(bank, bank.getName());
				model.addElement(bankItem);
			}
			return model;
		}
		return model;
	}

	public DefaultComboBoxModel getPatchComboBoxModel(FactoryBankBO factoryBank) {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		SynthBO synth = pluginBO.getSynthesizer();
		if (synth.getModel() != null) {
			// The items are the Integers 0 through size-1, so a bank of size 128 gives 0..127.
			for (int i = 0; i < factoryBank.getSize().intValue(); i++) {
				model.addElement(i);
			}
			return model;
		}
		return model;
	}

	public void selectBank(FactoryBankBO bank) {
		// Sends a control change on the context channel with controller 32 (MIDI bank select LSB)
		// and the bank number as its value.
		CustomMidiMessage message = new CustomMidiMessage(MidiUtils.getControlStatusForChannel(pluginBO.getContext().getChannel()).byteValue(), 32, bank.getNumber().byteValue());
		try {
			MidiUtils.sendMessage(message, pluginBO.getContext().getOutputDevice());
		} catch (MidiUnavailableException e) {
			e.printStackTrace();
		}
	}

	public void selectPatch(int patch) {
		CustomMidiMessage message = new CustomMidiMessage();

		List<Byte> bytes = new ArrayList<Byte>();
		// A program change is two bytes: the channel's status byte, then the patch number cast to
		// a byte.
		bytes.add(MidiUtils.getProgramStatusForChannel(pluginBO.getContext().getChannel()).byteValue());
		bytes.add((byte) patch);
		message.add(bytes);

		try {
			MidiUtils.sendMessage(message, pluginBO.getContext().getOutputDevice());
		} catch (MidiUnavailableException e) {
			e.printStackTrace();
		}
	}
}
