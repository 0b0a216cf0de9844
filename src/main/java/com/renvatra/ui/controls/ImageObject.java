/*
 * Draws an image on a 50 by 50 transparent panel that moves when dragged with Alt held, and tells
 * observers which bound control it holds.
 */
package com.renvatra.ui.controls;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.notify.GuiControlMoveObserver;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class ImageObject extends MoveablePanel<GuiControlMoveObserver, GuiControlBO> implements MouseListener, MouseMotionListener {

	public static final long serialVersionUID = 1L;
	private Image image;
	
	public ImageObject(Image image, GuiControlBO control) {
		super();
		this.image = image;
		this.setSize(new Dimension(50, 50));
		this.setOpaque(false);
		this.setComponent(control);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.setVisible(true);
	}

	@Override
	public void paint(Graphics g) {
		// The image is drawn first so the panel's own painting and children draw over it.
		g.drawImage(image, 0, 0, this);
		super.paint(g);
	}

	@Override
	public void notifyObservers() {
		for (GuiControlMoveObserver observer : getObservers()) {
			// Observers get the bound control, and null entries are skipped.
			if (observer != null)
				observer.processChange(getComponent());
		}
	}
	
	@Override
	public void mouseDragged(MouseEvent event) {
		
		// Superclass handling runs on every drag; the move happens only with Alt.
		super.mouseDragged(event);
		
		// only handle drag events if alt is down (discriminate from move events)
		if (event.isAltDown()) {
			this.move(event);
		} 
	}

}
