/*
 * Supplies the TopPanel base class with a logo URI taken from BlofeldResourceBundle and with a
 * patch name definition.
 */
package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.synth.IPatchNameDefinition;
import com.renvatra.ui.TopPanel;
import com.renvatra.waldorf.blofeld.patch.BlofeldPatchNameDefinition;

/**
 * The Class BlofeldTopPanel.
 */
public class BlofeldTopPanel extends TopPanel {

    public static final long serialVersionUID = 1L;
    private IPatchNameDefinition patchNameDefinition;

    @Override
    public String getLogoURI() {
        return BlofeldResourceBundle.RENVATRA_LOGO;
    }

	@Override
	public IPatchNameDefinition getPatchNameDefinition() {
		// The definition is created on the first call and kept in the field, so every later call
		// returns that same instance.
		if(patchNameDefinition == null) {
			patchNameDefinition = new BlofeldPatchNameDefinition();
		}
		return patchNameDefinition;
	}

}
