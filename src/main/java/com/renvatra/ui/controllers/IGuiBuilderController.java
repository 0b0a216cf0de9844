/*
 * Declares the single operation that builds one GUI control.
 */
package com.renvatra.ui.controllers;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.notify.GuiControlMoveObserver;
import com.renvatra.ui.panels.JGroupPanel;

import java.util.Map;

import javax.swing.JPanel;

public interface IGuiBuilderController {

	/**
	 * Receives an observer, the control's data, a map of panels keyed by Long, and the parent
	 * group panel.
	 */
	void buildControl(GuiControlMoveObserver guiControlMoveObserver,GuiControlBO control,Map<Long,JPanel> controls,JGroupPanel parentPanel);
	
}
