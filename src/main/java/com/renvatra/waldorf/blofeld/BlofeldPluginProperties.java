/*
 * Gives the shared properties base class its Blofeld look and feature flags. Each colour getter
 * returns the matching constant from BlofeldConstants.Colors, so a colour is changed there rather
 * than here. The four boolean overrides say which patch and sound controls are offered.
 */
package com.renvatra.waldorf.blofeld;

import com.renvatra.properties.AbstractPluginProperties;

import java.awt.Color;

public class BlofeldPluginProperties extends AbstractPluginProperties {
	
	@Override
	public Color getKnobTextColor() {
		return BlofeldConstants.Colors.BLOFELD_KNOB_TEXT;
	}

	@Override
	public Color getTopPanelGradientStart() {
		return BlofeldConstants.Colors.BLOFELD_TOP_PANEL_START;
	}

	@Override
	public Color getTopPanelGradientEnd() {
		return BlofeldConstants.Colors.BLOFELD_TOP_PANEL_END;
	}

	@Override
	public Color getMainPanelGradientStart() {
		return BlofeldConstants.Colors.BLOFELD_MAIN_PANEL_START;
	}

	@Override
	public Color getMainPanelGradientEnd() {
		return BlofeldConstants.Colors.BLOFELD_MAIN_PANEL_END;
	}

	@Override
	public Color getBottomPanelGradientStart() {
		return BlofeldConstants.Colors.BLOFELD_BOTTOM_PANEL_START;
	}

	@Override
	public Color getBottomPanelGradientEnd() {
		return BlofeldConstants.Colors.BLOFELD_BOTTOM_PANEL_END;
	}

	@Override
	public Color getBlockGradientStart() {
		return BlofeldConstants.Colors.BLOFELD_BLOCK_GRADIENT_START;
	}

	@Override
	public Color getBlockGradientEnd() {
		return BlofeldConstants.Colors.BLOFELD_BLOCK_GRADIENT_END;
	}

	@Override
	public Color getBlockBorderColor() {
		return BlofeldConstants.Colors.BLOFELD_BLOCK_BORDER;
	}

	@Override
	public Color getBlockTitleColor() {
		return BlofeldConstants.Colors.BLOFELD_BLOCK_TITLE;
	}

	@Override
	public Color getBlockTitleTextColor() {
		return BlofeldConstants.Colors.BLOFELD_BLOCK_TITLE_TEXT;
	}

	/**
	 * Bank and patch selection are turned off, while requesting a patch and all-sound-off are
	 * turned on.
	 */
	@Override
	public boolean isBankSelectionAvailable() {
		return false;
	}

	@Override
	public boolean isPatchSelectionAvailable() {
		return false;
	}

	/**
	 * Returns true, so the patch request control is offered.
	 */
	@Override
	public boolean isRequestPatchAvailable() {
		return true;
	}


	/**
	 * Returns true, so the all-sound-off control is offered.
	 */
	@Override
	public boolean isAllSoundOffAvailable() {
		return true;
	}

}
