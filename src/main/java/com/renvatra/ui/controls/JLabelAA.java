/*
 * Label that turns on shape and text antialiasing before the normal JLabel painting.
 */
package com.renvatra.ui.controls;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JLabel;

public class JLabelAA extends JLabel {

	public static final long serialVersionUID = 1L;

	public JLabelAA() {
		super();
	}

	public JLabelAA(Icon icon) {
		super(icon);
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// The hints must be in place before super.paintComponent draws the icon and text, and they
		// are set on the given Graphics, not on a copy.
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		super.paintComponent(g2);
	}
}
