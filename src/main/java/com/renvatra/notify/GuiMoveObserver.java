package com.renvatra.notify;

import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.hibernate.bo.GuiControlBO;

/**
 * Observer pattern interface for handling GUI element move events.
 */
public interface GuiMoveObserver {

	public void processChange(GuiControlBO gui);
	
	public void processChange(GuiBlockBO gui);
}
