/*
 * Applies and stores the MIDI setup for one plugin. Each setter puts a device or channel into the
 * plugin's context and, when init is false, writes the choice onto the default device and saves it
 * through the common service. The default device is the first one in the default settings, or a
 * new one for the default synth when the settings hold none. autoDetectDevice probes every MIDI
 * output with a universal inquiry; replies come back through processSysex, and the first device
 * that answered becomes both input and output.
 */
package com.renvatra.ui.library.controllers;

import com.renvatra.constants.PluginConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ConfigurationBO;
import com.renvatra.hibernate.bo.DeviceBO;
import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.hibernate.bo.SettingsBO;
import com.renvatra.midi.AutoDetectReceiver;
import com.renvatra.midi.DumpReceiver;
import com.renvatra.midi.MasterReceiver;
import com.renvatra.midi.utils.MidiUtils;
import com.renvatra.notify.UniversalnquiryReceiveObserver;
import com.renvatra.plugin.PluginContext;
import com.renvatra.service.CommonService;
import com.renvatra.spring.utils.SpringUtils;
import com.renvatra.sysex.ISynthSysEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiUnavailableException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controller for the settings panel
 */
public class SettingsController implements UniversalnquiryReceiveObserver{

	private CommonService commonService = (CommonService) SpringUtils.getContext().getBean("commonService");

	private ConfigurationBO configuration;

	private PluginBO plugin;

	private DumpReceiver receiver;

	private PluginContext context;


	/**
	 * Synchronized because processSysex adds to it from the receiving side while autoDetectDevice
	 * reads it.
	 */
	private List<String> autoDetectedDevices = Collections.synchronizedList(new ArrayList<String>());


	private static Logger LOG = LoggerFactory.getLogger(SettingsController.class);

	@SuppressWarnings("unused")
	private SettingsController(){}

	public SettingsController(PluginBO plugin,ConfigurationBO configuration) {
		this.configuration = configuration;
		this.plugin = plugin;
		// Context and receiver are read once here; later calls use these references, not fresh
		// ones from the plugin.
		context = plugin.getContext();

		receiver = plugin.getContext().getReceiver();
	}






	/**
	 * @return the defaultSettings
	 */
	public SettingsBO getDefaultSettings() {

		return configuration.getDefaultSettings();
	}


	/**
	 * Returns device determined as the default device for current plugin
	 * @return the defaultDevice
	 */
	public DeviceBO getDefaultDevice() {

		SettingsBO settings = getDefaultSettings();

		// Only emptiness is tested; when devices exist, the first in the collection's iteration
		// order is used.
		boolean isDefaultDeviceAvailable = settings.getDevices().toArray().length > 0;


		DeviceBO defaultDevice;
		if(isDefaultDeviceAvailable){

			defaultDevice = ((DeviceBO)settings.getDevices().toArray()[0]);

		}else{

			defaultDevice = new DeviceBO();
			defaultDevice.setSynthesizer(commonService.findSynthByCode(PluginConstants.SynthCode.NOVATION_NOVA_II));

			// The new device is added to the settings in memory only; it reaches the database when
			// a setter saves it with init false.
			settings.getDevices().add(defaultDevice);

		}



		return defaultDevice;

	}

	/**
	 * Sets the master midi input
	 */
	public void setMasterMidiInput(String deviceName,boolean init) throws MidiUnavailableException{

		DeviceBO defaultDevice = getDefaultDevice();
		getDefaultSettings();



//		Control midi master input
		context.setMasterInputDevice(MidiUtils.getInputDeviceByName(deviceName));
		// The device found by name is already in the context; if no device matched, it is null and
		// nothing is opened.
		try{
			if(context.getMasterInputDevice()!= null){
				context.getMasterInputDevice().open();
				context.getMasterInputDevice().getTransmitter().setReceiver(new MasterReceiver(plugin));
			}
		}catch(MidiUnavailableException e){
			e.printStackTrace();
			// On failure the device is closed and the exception rethrown, so the name below is not
			// saved.
			if(context.getMasterInputDevice() != null){
				context.getMasterInputDevice().close();
			}
			throw e;
		}

		// With init true the device is applied without being written back to the stored device.
		if(!init){
			defaultDevice.setMasterMidiInDeviceName(deviceName);
			commonService.saveDevice(defaultDevice);
		}

	}


	/**
	 * Sets the midi input
	 */
	public void setMidiInput(String deviceName,boolean init) throws MidiUnavailableException{

		DeviceBO defaultDevice = getDefaultDevice();
		getDefaultSettings();


//		Control midi input
		context.setInputDevice(MidiUtils.getInputDeviceByName(deviceName));

		try{
			if(context.getInputDevice()!= null){
				context.getInputDevice().open();
				// Input messages go to the plugin's shared dump receiver captured in the
				// constructor.
				context.getInputDevice().getTransmitter().setReceiver(receiver);
			}
		}catch(MidiUnavailableException e){
			if(context.getInputDevice() != null){
				context.getInputDevice().close();

			}throw e;
		}

		if(!init){
			defaultDevice.setMidiInDeviceName(deviceName);
			commonService.saveDevice(defaultDevice);
		}

	}


	/**
	 * Sets the midi output
	 */
	public void setMidiOutput(String deviceName,boolean init) throws MidiUnavailableException{

		DeviceBO defaultDevice = getDefaultDevice();
		getDefaultSettings();


//		Control output

			context.setOutputDevice(MidiUtils.getOutputDeviceByName(deviceName));


			// The output device is only stored in the context, not opened.
			if(!init){
				defaultDevice.setMidiOutDeviceName(deviceName);
				commonService.saveDevice(defaultDevice);
			}

	}

	/**
	 * Sets the midi thru
	 */
	public void setMidiThru(String deviceName,boolean init) throws MidiUnavailableException{

		DeviceBO defaultDevice = getDefaultDevice();
		getDefaultSettings();


//		Control thru

		context.setThruDevice(MidiUtils.getOutputDeviceByName(deviceName));


			if(!init){
				defaultDevice.setMidiThruDeviceName(deviceName);
				commonService.saveDevice(defaultDevice);
			}

	}



	/**
	 * Set master midi channel
	 */
	public void setMasterMidiChannel(Integer midiChannel,boolean init){
		DeviceBO defaultDevice = getDefaultDevice();

		context.setMasterChannel(midiChannel);
		if(!init){
			// The value read back from the context, widened to Long, is what gets saved.
			defaultDevice.setMasterMidiChannel(Long.valueOf(context.getMasterChannel()));
			commonService.saveDevice(defaultDevice);
		}
	}




	/**
	 * Set default midi channel
	 */
	public void setMidiChannel(Integer midiChannel,boolean init){
		DeviceBO defaultDevice = getDefaultDevice();
		getDefaultSettings();

		context.setChannel(midiChannel);
		if(!init){
			defaultDevice.setMidiChannel(Long.valueOf(context.getChannel()));
			commonService.saveDevice(defaultDevice);
		}
	}

	/**
	 * Try autodetect device
	 */
	public boolean  autoDetectDevice() throws MidiUnavailableException{
		autoDetectedDevices.clear();

		 ISynthSysEx sysEx = PluginFacade.getInstance().getPlugin().getContext().getSynchronizationController().getSysex();
		 AutoDetectReceiver detectionReceiver = new AutoDetectReceiver();
		 detectionReceiver.addUniversalInquiryReceive(this);

		 MidiDevice input = null;
		for(MidiDevice output: MidiUtils.getMidiOutputs()){

			try {
				output.open();
					// The input is matched to the output by device name; an output with no input
					// of that name is opened and closed without sending anything.
					input = MidiUtils.getInputDeviceByName(output.getDeviceInfo().getName());
					if(input != null){
						input.open();
						input.getTransmitter().setReceiver(detectionReceiver);
						detectionReceiver.setMidiDevice(input);
						MidiUtils.sendMessage(sysEx.getUniversalInquiry(0), output);
						// the device answers on its own thread: keep the input open for the reply
						Thread.sleep(500);
					}
			} catch (MidiUnavailableException | InterruptedException e) {
				// A device that cannot be opened is logged and skipped, and probing continues with
				// the next output.
				LOG.debug("Device cannot be opened. Autodection ignored on this device",e);
			}finally{
				output.close();
				if(input != null){
					input.close();
				}
			}
		}

		if(autoDetectedDevices.isEmpty()){
			return false;
		} else {
			// Only the first detected device is used
			String deviceName = autoDetectedDevices.get(0);
			// Example: outputs A and B are probed and only B replies, so the list holds B, input
			// and output are both set to B and saved, and true is returned.
			setMidiInput(deviceName,false);
			setMidiOutput(deviceName,false);
			return true;
		}
	}



	@Override
	public void processSysex(String message,MidiDevice midiDevice) {
		// Records the name of the input the detection receiver was attached to; a device that
		// replies twice appears twice, which does no harm since only the first entry is read.
		autoDetectedDevices.add(midiDevice.getDeviceInfo().getName());
	}


}
