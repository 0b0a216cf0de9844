/*
 * Immutable pair of foreground and background colors, set only through the public constructor; the
 * private no-argument constructor blocks an empty instance.
 */
package com.renvatra.ui;

import java.awt.Color;

public class GradientColor {
	private Color foregroundColor;
	private Color backgroundColor;
	
	@SuppressWarnings("unused")
	private GradientColor(){};

	public GradientColor(Color foreground, Color background) {
		foregroundColor = foreground;
		backgroundColor = background;
	}
	
	public Color getForegroundColor() {
		return foregroundColor;
	}
	public Color getBackgroundColor() {
		return backgroundColor;
	}
}
