/*
 * Holds the MIDI state of one plugin instance: its input, output, thru, control and master
 * devices, the dispatcher and dump receiver, the settings and synchronisation controllers, the
 * patch being edited, the last requested patch, and two channel numbers. Nearly everything is a
 * plain field with a getter and setter, and no setter checks its argument. The one exception is
 * setOutputDevice, which also passes the device to the dispatcher. Callers therefore have to set
 * the dispatcher before the output device, as the standalone setup in AbstractSysExPlugin does.
 */
package com.renvatra.plugin;

import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.midi.DumpReceiver;
import com.renvatra.midi.MidiDispatcher;
import com.renvatra.ui.library.controllers.SettingsController;
import com.renvatra.ui.library.controllers.SynchronizationController;

import javax.sound.midi.MidiDevice;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PluginContext {
    private static Logger LOG = LoggerFactory.getLogger(PluginContext.class);
    
    /**
     * Stays null until a caller sets it.
     */
    private MidiDevice outputDevice;
    private MidiDevice masterInputDevice;
    private MidiDevice inputDevice;
    private MidiDevice thruDevice;
    private MidiDevice controlDevice;
    
    /**
     * Receives the output device through setOutputDevice and is shared with every parameter that
     * the plugin wires to it.
     */
    private MidiDispatcher dispatcher;
    private DumpReceiver receiver;
    
    private SynchronizationController synchronizationController;
    private SettingsController settingsController;
    
    private PatchBO editPatch;
    /**
     * Stored separately from editPatch, so both can be held at once.
     */
    private PatchBO lastRequestedPatch;
    
    /**
     * Both channels start at 0, and the setters accept any int without a range check.
     */
    private int masterChannel = 0;
    private int channel = 0;
    
    public SettingsController getSettingsController() {
        return settingsController;
    }
    
    public void setSettingsController(SettingsController settingsController) {
        this.settingsController = settingsController;
    }
    
    public MidiDispatcher getDispatcher() {
        return dispatcher;
    }
    
    public void setDispatcher(MidiDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
    
    public int getChannel() {
        return channel;
    }
    
    public void setChannel(int channel) {
        this.channel = channel;
    }
    
    public MidiDevice getOutputDevice() {
        return outputDevice;
    }
    
    public void setOutputDevice(MidiDevice outputDevice) {
        this.outputDevice = outputDevice;
        // Logged before use, so a missing dispatcher shows up as "null" in the log just before the
        // next line throws.
        LOG.debug("Dispatcher: " + dispatcher);
        // Throws NullPointerException if setDispatcher has not been called yet; the field is
        // assigned first, so it keeps the new device even then.
        dispatcher.setDevice(outputDevice);
    }
    
    public MidiDevice getInputDevice() {
        return inputDevice;
    }
    
    public void setInputDevice(MidiDevice inputDevice) {
        this.inputDevice = inputDevice;
    }
    
    public DumpReceiver getReceiver() {
        return receiver;
    }
    
    public void setReceiver(DumpReceiver receiver) {
        this.receiver = receiver;
    }
    
    public MidiDevice getThruDevice() {
        return thruDevice;
    }
    
    public void setThruDevice(MidiDevice thruDevice) {
        this.thruDevice = thruDevice;
    }
    
    public SynchronizationController getSynchronizationController() {
        return synchronizationController;
    }
    
    public void setSynchronizationController(
            SynchronizationController synchronizationController) {
        this.synchronizationController = synchronizationController;
    }
    
    public MidiDevice getControlDevice() {
        return controlDevice;
    }
    
    public void setControlDevice(MidiDevice controlDevice) {
        this.controlDevice = controlDevice;
    }
    
    public PatchBO getEditPatch() {
        return editPatch;
    }
    
    public void setEditPatch(PatchBO editPatch) {
        this.editPatch = editPatch;
    }
    
    public PatchBO getLastRequestedPatch() {
        return lastRequestedPatch;
    }
    
    public void setLastRequestedPatch(PatchBO lastRequestedPatch) {
        this.lastRequestedPatch = lastRequestedPatch;
    }
    
    public int getMasterChannel() {
        return masterChannel;
    }
    
    public void setMasterChannel(int masterChannel) {
        this.masterChannel = masterChannel;
    }
    
    public MidiDevice getMasterInputDevice() {
        return masterInputDevice;
    }
    
    public void setMasterInputDevice(MidiDevice masterInputDevice) {
        this.masterInputDevice = masterInputDevice;
    }
}
