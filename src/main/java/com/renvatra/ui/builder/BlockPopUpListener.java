/*
 * Opens a block context menu at the cursor whenever a mouse press or release is the platform's
 * popup trigger, handing the stored controller and the triggering event to the menu.
 */
package com.renvatra.ui.builder;

import com.renvatra.ui.controllers.GuiBuilderController;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class BlockPopUpListener extends MouseAdapter {

	private GuiBuilderController builderController;
	
	public void mousePressed(MouseEvent e) {
        if (e.isPopupTrigger()) {
        	doPop(e);
        }
    }	  


	public BlockPopUpListener(GuiBuilderController builderController) {
		this.builderController = builderController;
	}


	/**
	 * Release is checked as well as press because platforms differ on which of the two reports the
	 * popup trigger.
	 */
	public void mouseReleased(MouseEvent e) {
        if (e.isPopupTrigger()) {
        	doPop(e);
        }
    }
	/**
	 * Builds a fresh menu per trigger and shows it at the event coordinates, which are relative to
	 * the clicked component.
	 */
	private void doPop(MouseEvent e){
       BlockContextMenu menu = new BlockContextMenu(builderController, e);
       menu.show(e.getComponent(), e.getX(), e.getY());
    }
}
