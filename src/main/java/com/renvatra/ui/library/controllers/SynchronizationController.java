package com.renvatra.ui.library.controllers;

import com.renvatra.enums.Events;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.BankBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.notify.ParameterObserver;
import com.renvatra.notify.SysexReceiveObserver;
import com.renvatra.service.CommonService;
import com.renvatra.sysex.ISynthSysEx;

import javax.sound.midi.MidiUnavailableException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract controller to separate UI from controller
 * Each implementation is responsible of parameter synchronization
 *
 */
public abstract class SynchronizationController implements SysexReceiveObserver,ParameterObserver{



	private static Logger LOG = LoggerFactory.getLogger(SynchronizationController.class);


	/**
	 * Supplies the dump headers, the ids and the outgoing messages used below.
	 */
	private ISynthSysEx sysex;
    private PluginBO plugin;

	/**
	 * This constructor leaves sysex null.
	 */
	@SuppressWarnings("unused")
	private SynchronizationController(PluginBO plugin) {
		  this.plugin = plugin;
	}

	/**
	 * Constructor
	 * @param sysexImplementation sysex implementation
	 */
	public SynchronizationController(ISynthSysEx sysexImplementation, PluginBO plugin) {
		sysex = sysexImplementation;
		this.plugin = plugin;
	}


	/**
	 * @return the sysex protocol
	 */
	public ISynthSysEx getSysex() {
		return sysex;
	}





		/**
		 * Saves a bank
		 * @param bank
		 */
		public void saveBank(BankBO bank){
			CommonService service = PluginFacade.getInstance().getCommonService();
			service.saveBank(bank);
		}



		/**
		 * Sends sysex message to device
		 */
		public void requestPatch(){

			try {
				// Channel and output device are read from the context at call time. A send failure
				// is logged, not thrown.
				MidiUtils.sendMessage(getSysex().getPatchDumpInquiry(plugin.getContext().getChannel()),plugin.getContext().getOutputDevice());
			} catch (MidiUnavailableException e) {
				LOG.error("Could not send message",e);
			}

		}


		/**
		 * Sends sysex message to device
		 */
		public void sendPatchToEditBuffer(){

			try {
				// The edit patch comes from the facade's plugin, not from this.plugin.
				PatchBO editPatch = PluginFacade.getInstance().getPlugin().getContext().getEditPatch();
				CustomMidiMessage message = new CustomMidiMessage(editPatch.getSysex());
				MidiUtils.sendMessage(message,plugin.getContext().getOutputDevice());
				LOG.debug(editPatch.getSysex());
			} catch (MidiUnavailableException e) {
				LOG.error("Could not send message",e);
			}

		}



		/**
		 * Determines if a sysex message is a patch dump
		 * @param message sysex message
		 * @return
		 */
		public boolean isPatchDump(String message){

			boolean isPatchDump = false;

			for (String patchHeader : getSysex().getPatchDumpHeaders()) {
				if(message.startsWith(patchHeader)){
					isPatchDump = true;
					break;
				}
			}
			return isPatchDump;
		}


		/**
		 * Returns the requested parameter value
		 * @param message
		 * @param parameter
		 * @return
		 */
		public Integer getValueFromDump(String message,ParameterBO parameter){

			Integer value = null;
			int i=0;
			for (String patchHeader : getSysex().getPatchDumpHeaders()) {
				// Headers and ids are parallel lists: id i belongs to header i. The message is
				// matched on the id, but the offset is taken from the header length.
				if(message.startsWith(getSysex().getPatchDumpIds().get(i)) && parameter != null ){

					int offset = patchHeader.length();
					// The message is hex text with two characters per byte. sysexIndex counts
					// bytes after the header, and sysexBytes counts hex characters. With a
					// 10-character header, index 5 and 2 characters, this reads substring(20, 22).
					String hexValue = message.substring(
							offset+parameter.getSysexIndex().intValue()*2,
							offset+parameter.getSysexIndex().intValue()*2+parameter.getSysexBytes().intValue());
					// Returns null when the parameter is null or no id matches.
					Integer decimalValue = Integer.parseInt(hexValue,16);

					value = parameter.getValueConverter().getValue(decimalValue,parameter);

					return value;
				}
				i++;
			}

			return value;
		}



	@Override
	public void processSysex(String message) {
		updateEditPatch(message);
	}


	/**
	 * Edit patch is the buffer patch that has the audio output
	 * Last requested patch is overwritten by edit patch when changes are made by synth or UI.
	 * @param message
	 */
	private void updateEditPatch(String message){

		// Sysex that is not a patch dump leaves the edit patch untouched.
		if(!isPatchDump(message)){
			return;
		}

		PatchBO editPatch = PluginFacade.getInstance().getPlugin().getContext().getEditPatch();

		// The first dump creates one object that is both the edit patch and the last requested
		// patch. Later dumps overwrite its sysex in place, so both see the change.
		if(editPatch == null){
			editPatch = new PatchBO();
			PluginFacade.getInstance().getPlugin().getContext().setEditPatch(editPatch);
			PluginFacade.getInstance().getPlugin().getContext().setLastRequestedPatch(editPatch);
		}

		editPatch.setSysex(message);



	}

	/**
	 * Sends all sound off message to device
	 */
	public void sendAllSoundOff(){
		try {
			MidiUtils.sendMessage(getSysex().getAllSoundOffMessage(),plugin.getContext().getOutputDevice());
		} catch (MidiUnavailableException e) {
			LOG.error("Could not send message",e);
		}
	}


	/**
	 * Sends this patch dump to device
	 */
	public void sendPatch(PatchBO patch){

		try {
			if(patch != null){
				CustomMidiMessage message = new CustomMidiMessage(patch.getSysex());
				MidiUtils.sendMessage(message,plugin.getContext().getOutputDevice());
			}
		} catch (MidiUnavailableException e) {
			LOG.error("Could not send message",e);
		}
	}


	/**
	 * Sends init patch to device
	 */
	public void applyInitPatch(){
			try {
				MidiUtils.sendMessage(new CustomMidiMessage(getSysex().getInitPatch()),plugin.getContext().getOutputDevice());
			} catch (MidiUnavailableException e) {
				LOG.error("Could not send message",e);
			}
		// The UI is synced even when the send failed.
		syncInitPatchUI();
  }

	/**
	 * Notify sysex receiver
	 */
	public void syncInitPatchUI(){
		// The init patch is passed to the receiver's observers as if the device had sent it.
		PluginFacade.getInstance().getPlugin().getContext().getReceiver().notifySysExReceiverObservers(getSysex().getInitPatch());
	}



	/**
	 * Updates the last requested edit patch
	 * @param parameter
	 */
	private void updateEditPatchValue(ParameterBO parameter){

			PatchBO editPatch=PluginFacade.getInstance().getPlugin().getContext().getEditPatch();

			// An edit patch must exist by this point, which means a dump has been received or
			// created.
			String message = editPatch.getSysex();

			for (String patchHeader : getSysex().getPatchDumpHeaders()) {
					if(message.startsWith(patchHeader) && parameter != null ){

						StringBuffer sb = new StringBuffer();
						int offset = patchHeader.length();

						// These are the same offsets as in getValueFromDump. The converted hex
						// must be sysexBytes characters long so later positions keep their place.
						int startPos =  offset+parameter.getSysexIndex().intValue()*2;
						int endPos = offset+parameter.getSysexIndex().intValue()*2+parameter.getSysexBytes().intValue();

						sb.append(message.substring(0,startPos));
						sb.append(parameter.getValueConverter().getHexValue(parameter.getValue(),parameter));
						// The last two bytes of the message are dropped and replaced by 7F F7. F7
						// is the MIDI end-of-exclusive byte.
						sb.append(message.substring(endPos,message.length() - 4));
						sb.append("7FF7");

						editPatch.setSysex(sb.toString());

					}
			}
	}

	/* (non-Javadoc)
	 * @see com.renvatra.notify.ParameterObserver#processChange(com.renvatra.hibernate.bo.ParameterBO, int, com.renvatra.enums.Events)
	 */
	@Override
	public void processChange(ParameterBO parameter,int channel, Events event) {
		updateEditPatchValue(parameter);
	}



}
