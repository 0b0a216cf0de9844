package com.renvatra.notify;

import com.renvatra.enums.Events;
import com.renvatra.hibernate.bo.ParameterBO;

/**
 * Observer pattern interface for handling parameter change events.
 */
public interface ParameterObserver {

	/**
	 * Called when a parameter changes; the event tells which kind of change happened.
	 */
	public void processChange(ParameterBO parameter, int channel, Events event);
}
