/*
 * Proxy over a GuiControlBO that also holds a dialog Mode and a ValueBO, each read and replaced
 * through plain getters and setters.
 */
package com.renvatra.ui.builder.dialog.proxy;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ValueBO;
import com.renvatra.ui.enums.Mode;
import com.renvatra.ui.panels.proxy.AbstractProxy;

public class ValuesDialogProxy extends AbstractProxy<GuiControlBO> {

	private Mode mode;
	/**
	 * Starts as a new ValueBO, so getValue returns an object before any setValue call, while mode
	 * stays null until set.
	 */
	private ValueBO value = new ValueBO();
	
	public Mode getMode() {
		return mode;
	}
	public void setMode(Mode mode) {
		this.mode = mode;
	}
	public ValueBO getValue() {
		return value;
	}
	public void setValue(ValueBO value) {
		this.value = value;
	}
	
}
