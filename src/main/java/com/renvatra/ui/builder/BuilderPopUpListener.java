/*
 * Shows a builder context menu at the cursor when a mouse press or release is the popup trigger,
 * giving the menu the controller, the GuiBO fixed at construction and the triggering event.
 */
package com.renvatra.ui.builder;

import com.renvatra.hibernate.bo.GuiBO;
import com.renvatra.ui.controllers.GuiBuilderController;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class BuilderPopUpListener extends MouseAdapter {

	private GuiBuilderController builderController;
	/**
	 * Set once in the constructor and passed unchanged to every menu this listener opens.
	 */
	private GuiBO panel;
	
	public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
        	doPop(e);
        }
    }	  


	public BuilderPopUpListener(GuiBuilderController builderController, GuiBO panel) {
		this.builderController = builderController;
		this.panel = panel;
	}


	/**
	 * Both press and release are checked, since which one carries the popup trigger depends on the
	 * platform.
	 */
	public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
        	doPop(e);
        }
    }
	/**
	 * A new menu is built on each trigger, so it always reflects the current event.
	 */
	private void doPop(MouseEvent e){
       BuilderContextMenu menu = new BuilderContextMenu(builderController, panel, e);
       menu.show(e.getComponent(), e.getX(), e.getY());
    }
}
