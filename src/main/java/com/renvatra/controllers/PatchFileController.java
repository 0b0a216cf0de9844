/*
 * Thin controller between callers and the patch formats held by the PluginFacade singleton. Saving
 * and appending pass a patch list and a target file to the SysEx format. Loading reads a file with
 * the SysEx or MIDI dump format and passes the result to the shared patch file model. IO and
 * format exceptions propagate to the caller.
 */
package com.renvatra.controllers;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.patch.format.BadFormatException;
import com.renvatra.patch.format.MidiDumpPatchFormat;
import com.renvatra.patch.format.SysExPatchFormat;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PatchFileController {

	public static final long serialVersionUID = 1L;

	/**
	 * Both write methods use the same format object and differ only in calling save versus append.
	 */
	public void savePatch(List<PatchBO> patches, File file) throws IOException {
		SysExPatchFormat pf = PluginFacade.getInstance().getSysExPatchFormat();
		pf.save(patches, file);
	}

	public void appendPatch(List<PatchBO> patches, File file) throws IOException {
		SysExPatchFormat pf = PluginFacade.getInstance().getSysExPatchFormat();
		pf.append(patches, file);
	}

	/**
	 * The model is updated only after read returns, so a read failure leaves it unchanged.
	 */
	public void loadSysExPatch(File file) throws IOException, BadFormatException {
		SysExPatchFormat pf = PluginFacade.getInstance().getSysExPatchFormat();
		PluginFacade.getInstance().getPatchFileModel().update(pf.read(file));
	}

	public void loadMidiDumpPatch(File file) throws IOException, BadFormatException {
		MidiDumpPatchFormat pf = PluginFacade.getInstance().getMidiDumpPatchFormat();
		PluginFacade.getInstance().getPatchFileModel().update(pf.read(file));
	}
}
