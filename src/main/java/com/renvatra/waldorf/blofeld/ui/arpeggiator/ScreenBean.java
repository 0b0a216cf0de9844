/*
 * Holds a step count and the screen description that the arpeggiator Screen draws from. From that
 * description's parameter lists it works out whether each step is visible and how long its block
 * is.
 */
package com.renvatra.waldorf.blofeld.ui.arpeggiator;

import com.renvatra.hibernate.bo.ParameterBO;

public class ScreenBean {
	
	private int steps;
	private ScreenDescription screenDescription;
	
	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public ScreenDescription getScreenDescription() {
		return screenDescription;
	}

	public void setScreenDescription(ScreenDescription screenDescription) {
		this.screenDescription = screenDescription;
	}
	
	/**
	 * Positions are 1-based. A step is hidden only when its accent value is 0.
	 */
	public boolean isVisible(int position) {
		ParameterBO parameter =  screenDescription.getAccentParameters().get(position - 1);
		if(parameter.getDecimalValue() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public double getBlockLength(int position) {
		ParameterBO timingParameter =  screenDescription.getTimingParameters().get(position - 1);
		ParameterBO lengthParameter =  screenDescription.getLengthParameters().get(position - 1);
		// For a length value of 0, the width is reduced by the timing offset, so a block shifted
		// right by its timing still ends at start + H_GRID × width. Every other length value uses
		// the width unchanged.
		if(lengthParameter.getDecimalValue() == 0) {
			double length = screenDescription.getLengthDescription().getWidth(lengthParameter.getDecimalValue());
			double timingOffset = screenDescription.getTimingDescription().getXOffset(timingParameter.getDecimalValue());
			return length - timingOffset;
		} else {
			return screenDescription.getLengthDescription().getWidth(lengthParameter.getDecimalValue());
		}
	
	}
	
	
	
}
