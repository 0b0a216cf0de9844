/*
 * Sets up the Blofeld plugin. The constructor gives it two outputs, a fixed unique ID and logging,
 * registers a JVM shutdown hook, and installs the Blofeld SysEx patch format and a new patch file
 * model on the shared PluginFacade singleton. The program and audio methods do nothing, and the
 * program getters return zero or null.
 */
package com.renvatra.waldorf.blofeld;

import com.renvatra.constants.PluginConstants;
import com.renvatra.facade.PluginFacade;
import com.renvatra.plugin.AbstractPlugin;
import com.renvatra.thread.ShutdownHook;
import com.renvatra.ui.library.model.PatchFileModel;
import com.renvatra.waldorf.blofeld.patch.format.BlofeldSysExPatchFormat;

public class BlofeldPlugin extends AbstractPlugin {

	public BlofeldPlugin(long wrapper) {
		super(wrapper);

		log("BlofeldPlugin");

		setNumOutputs(2);

		/* Unique plugin ID, the characters "Blof" packed into an int. */
		setUniqueID(1114402662);

		setIsLogEnabled(true);

		ShutdownHook shutDownHook = new ShutdownHook();
		Runtime.getRuntime().addShutdownHook(shutDownHook);
		// From here on, facade users that ask for the SysEx format or patch file model get these
		// instances.
		PluginFacade.getInstance().setSysExPatchFormat(new BlofeldSysExPatchFormat());
		PluginFacade.getInstance().setPatchFileModel(new PatchFileModel());
	}

	@Override
	public PluginConstants.PluginCode getPluginCode() {
		return PluginConstants.PluginCode.SK_WALDORF_BLOFELD;
	}

	@Override
	protected String getConfigFilePath() {
		// Returns null, so no config file path is supplied.
		return null;
	}

	public int getNumPrograms() {
		return 0;
	}

	public int getProgram() {
		return 0;
	}

	public String getProgramName() {
		return null;
	}

	/**
	 * Leaves the outputs buffers untouched.
	 */
	public void processReplacing(float[][] inputs, float[][] outputs,
			int sampleFrames) {

		// DO NOTHING
	}

	public void setProgram(int p) {
		// DO NOTHING
	}

	public void setProgramName(String name) {
		// DO NOTHING
	}

}
