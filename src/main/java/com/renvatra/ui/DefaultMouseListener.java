/*
 * Turns a mouse release into a left- or right-click callback, but only when the release lands
 * inside an enabled component. Pressing, dragging off and then releasing gives no click.
 */
package com.renvatra.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

public abstract class DefaultMouseListener extends MouseAdapter {

	public abstract void mouseLeftClick(MouseEvent e);

	public abstract void mouseRightClick(MouseEvent e);

	@Override
	public void mouseReleased(MouseEvent e) {
		Component component = e.getComponent();
		// A null source component skips both checks.
		if (component != null && (!component.isEnabled() || !component.contains(e.getPoint()))) {
			return;
		}
		if (SwingUtilities.isLeftMouseButton(e)) {
			mouseLeftClick(e);
		} else if (SwingUtilities.isRightMouseButton(e)) {
			mouseRightClick(e);
		}
	}
}
