/*
 * Subclasses SynchronizationController for the Blofeld without adding or overriding any method.
 */
package com.renvatra.waldorf.controllers;

import com.renvatra.hibernate.bo.PluginBO;
import com.renvatra.sysex.ISynthSysEx;
import com.renvatra.ui.library.controllers.SynchronizationController;

public class BlofeldSynchronizationController extends
		SynchronizationController {

	/**
	 * Passes both arguments unchanged to the superclass constructor and keeps no fields of its
	 * own.
	 */
	public BlofeldSynchronizationController(ISynthSysEx sysexImplementation,
			PluginBO plugin) {
		super(sysexImplementation, plugin);
	}

}
