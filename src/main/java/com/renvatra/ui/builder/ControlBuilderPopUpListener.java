/*
 * Shows a new ControlBuilderContextMenu at the mouse position when a press or release is the
 * platform's popup trigger. Both events are checked because platforms differ on which one triggers
 * the popup.
 */
package com.renvatra.ui.builder;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ControlBuilderPopUpListener extends MouseAdapter {

	@Override
	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) {
			doPop(e);
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) {
			doPop(e);
		}
	}

	private void doPop(MouseEvent e) {
		ControlBuilderContextMenu menu = new ControlBuilderContextMenu(e);
		menu.show(e.getComponent(), e.getX(), e.getY());
	}
}
