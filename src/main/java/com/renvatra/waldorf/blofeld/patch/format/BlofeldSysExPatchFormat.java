/*
 * Gives the SysEx patch format base class a fixed patch size of 784.
 */
package com.renvatra.waldorf.blofeld.patch.format;

import com.renvatra.patch.format.SysExPatchFormat;

/**
 * The Class BlofeldSysExPatchFormat.
 */
public class BlofeldSysExPatchFormat extends SysExPatchFormat {

	@Override
	public int getPatchSize() {
		return 784;
	}

}
