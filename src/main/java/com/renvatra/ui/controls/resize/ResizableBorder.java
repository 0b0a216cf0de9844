/*
 * Border for a resizable component in which dist sets both the inset on every side and the size of
 * eight square handles at the corners and edge midpoints. paintBorder draws a gray frame and the
 * handles only while the component has focus. getCursor maps a mouse point to the matching resize
 * cursor, or to the move cursor anywhere else. Both rely on getHandles, so the handles that are
 * drawn and the areas that are hit agree.
 */
package com.renvatra.ui.controls.resize;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.border.Border;

public class ResizableBorder implements Border {

	/**
	 * The order must match getHandles, clockwise from the top left, because index i gives the
	 * cursor for handle i.
	 */
	private static final int[] CURSORS = { Cursor.NW_RESIZE_CURSOR, Cursor.N_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR,
			Cursor.E_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR, Cursor.SW_RESIZE_CURSOR,
			Cursor.W_RESIZE_CURSOR };

	private final int dist;

	public ResizableBorder(int dist) {
		this.dist = dist;
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(dist, dist, dist, dist);
	}

	@Override
	public boolean isBorderOpaque() {
		return false;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		if (!c.hasFocus()) {
			return;
		}
		g.setColor(Color.GRAY);
		// The frame runs through the middle of the inset band: with dist 8 on a 100x60 area at 0,0
		// it spans from 4,4 to 96,56.
		g.drawRect(x + dist / 2, y + dist / 2, width - dist, height - dist);
		for (Rectangle handle : getHandles(x, y, width, height)) {
			g.setColor(Color.WHITE);
			// Using width-1 and height-1 keeps the one-pixel overhang of drawRect inside the
			// handle square.
			g.fillRect(handle.x, handle.y, handle.width - 1, handle.height - 1);
			g.setColor(Color.GRAY);
			g.drawRect(handle.x, handle.y, handle.width - 1, handle.height - 1);
		}
	}

	public int getCursor(MouseEvent me) {
		Component c = me.getComponent();
		Point point = me.getPoint();
		// Handles are computed at 0,0 because the mouse point is in the component's own
		// coordinates. When handles overlap on a small component, the first one in the array wins.
		Rectangle[] handles = getHandles(0, 0, c.getWidth(), c.getHeight());
		for (int i = 0; i < handles.length; i++) {
			if (handles[i].contains(point)) {
				return CURSORS[i];
			}
		}
		return Cursor.MOVE_CURSOR;
	}

	private Rectangle[] getHandles(int x, int y, int width, int height) {
		// The middle handles are centred on the edge midpoints: width 100 with dist 8 gives midX
		// 46, covering pixels 46 to 53.
		int midX = x + width / 2 - dist / 2;
		int midY = y + height / 2 - dist / 2;
		int right = x + width - dist;
		int bottom = y + height - dist;
		return new Rectangle[] { new Rectangle(x, y, dist, dist), new Rectangle(midX, y, dist, dist),
				new Rectangle(right, y, dist, dist), new Rectangle(right, midY, dist, dist),
				new Rectangle(right, bottom, dist, dist), new Rectangle(midX, bottom, dist, dist),
				new Rectangle(x, bottom, dist, dist), new Rectangle(x, midY, dist, dist) };
	}
}
