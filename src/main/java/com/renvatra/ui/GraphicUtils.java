/*
 * Cuts an image into a grid of equal frames.
 */
package com.renvatra.ui;

import java.awt.image.BufferedImage;

public class GraphicUtils {

	private GraphicUtils() {
	}

	/**
	 * Frames come out row by row at index row*columns+column, and integer division drops leftover
	 * pixels, so a 100x50 image split into 3 columns and 2 rows gives six 33x25 frames. Zero
	 * columns or rows throws ArithmeticException. getSubimage shares pixel data with the source
	 * image.
	 */
	public static BufferedImage[] splitImage(BufferedImage image, int columns, int rows) {
		int width = image.getWidth() / columns;
		int height = image.getHeight() / rows;
		BufferedImage[] frames = new BufferedImage[columns * rows];
		for (int row = 0; row < rows; row++) {
			for (int column = 0; column < columns; column++) {
				frames[row * columns + column] = image.getSubimage(column * width, row * height, width, height);
			}
		}
		return frames;
	}
}
