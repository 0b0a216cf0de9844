/*
 * Paints a movable panel for one GuiBlockBO as a rounded box with a vertical gradient body, a
 * 16-pixel title strip and a border, using colours from the inherited pluginProperties. The block
 * is stored with setComponent, and notifyObservers passes it to each registered
 * GuiBlockMoveObserver. The panel registers itself for its own mouse and mouse-motion events.
 */
package com.renvatra.ui.panels;

import com.renvatra.hibernate.bo.GuiBlockBO;
import com.renvatra.notify.GuiBlockMoveObserver;
import com.renvatra.ui.controls.MoveablePanel;

import java.awt.BasicStroke;
import java.awt.Cursor;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

/**
 * Panel used for Group editing.
 */
public class JGroupPanel extends MoveablePanel<GuiBlockMoveObserver, GuiBlockBO>
		implements MouseListener, MouseMotionListener {

	/** Serial version UID. */
	private static final long serialVersionUID = 1L;

	/*
	 * Blank cursor declaration.
	 */
	BufferedImage cursorImg;
	/**
	 * Custom cursor built from a new TYPE_INT_ARGB image, whose pixels all start at zero alpha.
	 */
	Cursor blankCursor;

	/**
	 * Private constructor initializing the blank cursor.
	 */
	private JGroupPanel() {
		cursorImg = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
		blankCursor = Toolkit
				.getDefaultToolkit()
				.createCustomCursor(cursorImg, new Point(0, 0), "blank cursor");
	}

	/**
	 * Constructor for base group properties.
	 * 
	 * @param block
	 *            Block displayed by this group.
	 */
	public JGroupPanel(GuiBlockBO block) {
		// Calls the private constructor first, so the cursor exists before the listeners are
		// registered.
		this();
		setOpaque(false);
		setComponent(block);
		addMouseListener(this);
		addMouseMotionListener(this);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent(Graphics g) {
		// getX() and getBounds().x give the same position, so x and y are always 0 and painting
		// starts at the panel's own origin.
		int x = getX() - this.getBounds().x;
		int y = getY() - this.getBounds().y;

		// Leaves 3 pixels at the right and 2 at the bottom for the border stroke.
		int w = getWidth() - 3;
		int h = getHeight() - 2;
		int arc = 10;

		// Drawing on a copy and disposing it keeps the rendering hints and paint off the caller's
		// Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// A cyclic gradient running from top to bottom over the body height h.
		GradientPaint gradient = new GradientPaint(0, 0, pluginProperties
				.getBlockGradientStart(), 0, h, pluginProperties
				.getBlockGradientEnd(), true);

		g2.setPaint(gradient);
		g2.fillRoundRect(x, y, w, h, arc, arc);
		g2.setStroke(new BasicStroke(1.5f));
		g2.setColor(pluginProperties.getBlockTitleColor());
		g2.fillRoundRect(x, y, w, 16, arc, arc);

		g2.setStroke(new BasicStroke(1.5f));
		g2.setColor(pluginProperties.getBlockBorderColor());
		g2.drawRoundRect(x, y, w, h, arc, arc);

		g2.dispose();
	}

	@Override
	public void add(GuiBlockMoveObserver observer) {
		observers.add(observer);
	}

	public void remove(GuiBlockMoveObserver observer) {
		observers.remove(observer);

	}

	@Override
	public void notifyObservers() {
		for (GuiBlockMoveObserver observer : observers) {
			// Null entries are skipped, and each observer receives the block set in the
			// constructor.
			if (observer != null) {
				observer.processChange(getComponent());
			}
		}
	}
}
