/*
 * Supplies the top, main and bottom panel gradients of the IPluginColors contract by pairing each
 * panel's start and end colours. Subclasses state which plugin features are available.
 */
package com.renvatra.properties;

import com.renvatra.constants.IPluginColors;
import com.renvatra.ui.GradientColor;

public abstract class AbstractPluginProperties implements IPluginColors {

	/**
	 * Each call builds a new GradientColor from the current start and end getters, so a change in
	 * those getters shows up on the next call.
	 */
	@Override
	public GradientColor getTopPanelGradient() {
		return new GradientColor(getTopPanelGradientStart(),
				getTopPanelGradientEnd());
	}

	@Override
	public GradientColor getMainPanelGradient() {
		return new GradientColor(getMainPanelGradientStart(),
				getMainPanelGradientEnd());
	}

	@Override
	public GradientColor getBottomPanelGradient() {
		return new GradientColor(getBottomPanelGradientStart(),
				getBottomPanelGradientEnd());
	}

	/**
	 * These four flags are the only abstract methods declared here; each tells whether a feature
	 * is offered: bank selection, patch selection, patch requests or all sound off.
	 */
	public abstract boolean isBankSelectionAvailable();

	public abstract boolean isPatchSelectionAvailable();

	public abstract boolean isRequestPatchAvailable();

	public abstract boolean isAllSoundOffAvailable();

}
