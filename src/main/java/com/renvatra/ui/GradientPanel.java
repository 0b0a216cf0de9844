/*
 * Panel that uses BorderLayout and paints a vertical gradient over its whole area, from its
 * foreground colour at the top to its background colour at the bottom.
 */
package com.renvatra.ui;

import java.awt.BorderLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class GradientPanel extends JPanel {

	public static final long serialVersionUID = 1L;

	public GradientPanel() {
		super(new BorderLayout());
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Painting happens on a copy so the paint change stays off the Graphics that was passed
		// in; dispose in the finally block releases the copy even if painting throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setPaint(new GradientPaint(0, 0, getForeground(), 0, getHeight(), getBackground()));
			g2.fillRect(0, 0, getWidth(), getHeight());
		} finally {
			g2.dispose();
		}
	}
}
