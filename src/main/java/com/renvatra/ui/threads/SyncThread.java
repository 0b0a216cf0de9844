/*
 * Runs a synth's first synchronization on a background thread, requesting its factory banks one at
 * a time. For each bank whose name starts with Prog, it resets the shared FirstSyncBean and sends
 * the bank's sysex request to the plugin's output device. It then waits until the bean reports as
 * many processed patches as the bank size before moving to the next bank.
 */
package com.renvatra.ui.threads;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.BankBO;
import com.renvatra.hibernate.bo.FactoryBankBO;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.SynthBO;
import com.renvatra.library.beans.FirstSyncBean;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.midi.utils.MidiUtils;

import javax.sound.midi.MidiUnavailableException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SyncThread extends Thread {

	@SuppressWarnings("unused")
	private SyncThread() {}

	public SyncThread(SynthBO synth, FirstSyncBean firstSyncBean) {
		this.synth = synth;
		this.firstSyncBean = firstSyncBean;
		this.isFirst = true;
	}

	private static Logger LOG = LoggerFactory.getLogger(SyncThread.class);

	private PluginBO pluginBO;
	private SynthBO synth;
	private FirstSyncBean firstSyncBean;
	private boolean isFirst = false;

	{
		pluginBO = PluginFacade.getInstance().getPlugin();
	}

	/**
	 * isFirst is set only by the public constructor; without it, run does nothing.
	 */
	@Override
	public void run() {
		if (isFirst)
			firstSynchronization();
	}

	private void firstSynchronization() {
			
			for (FactoryBankBO bank : synth.getModel().getFactoryBanks()) {
				LOG.debug("process bank: " + bank.getName());

				// The check is case-sensitive, and skipped banks get no request.
				if (!bank.getName().startsWith("Prog")) {
					LOG.debug("continue");
					continue;
				}
				firstSyncBean.setBank(bank);
				firstSyncBean.setPartNumber(1);
				firstSyncBean.setPatch(new PatchBO());
				firstSyncBean.setOrder(0L);

				BankBO patchBank = new BankBO();

				patchBank.setName(bank.getName());
				patchBank.setFactoryBank(bank);
				
				firstSyncBean.setPatchBank(patchBank);
				
				LOG.debug("ready");
				
				// A MIDI failure ends the whole synchronization, not just this bank.
				try {
					MidiUtils.sendMessage(
							new CustomMidiMessage(bank.getSysexRequest()), pluginBO
									.getContext().getOutputDevice());
				} catch (MidiUnavailableException e) {
					LOG.error("Bank request failed", e);
					return;
				}
				LOG.debug("before loop");
				
				// Spins without sleeping, and only exact equality of the processed count and the
				// bank size ends the wait.
				while (firstSyncBean.getBankPatchesProcessed() != firstSyncBean
						.getBank().getSize()) {}
				LOG.debug("after loop");
				System.err.println("bank processed");
			}
		} 
}
