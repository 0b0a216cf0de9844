/*
 * Shows a knob image above a text label, stacked vertically, and turns it when the mouse is
 * dragged up or down. A press records the start height. Each drag moves the frame index by the
 * vertical distance, clamped to 0..127, and swaps the frame when the index changes. Value, min and
 * max are only stored and are not changed by dragging.
 */
package com.renvatra.ui.controls;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class CopyOfKnob extends JPanel implements MouseListener, MouseMotionListener {

	private static final long 					serialVersionUID 	= 1L;
	/**
	 * Highest index dragging can reach, so the knobs array needs at least 128 frames.
	 */
	private static final int 					MAX_IMAGES 			= 127;
	private BufferedImage[] 					knobs;
	private JLabel 								image 				= new JLabel();
	private int									value;
	private int 								min 				= 0;
	private int 								max 				= 127;
	
	
	/**
	 * @return the image
	 */
	protected JLabel getImage() {
		return image;
	}

	/**
	 * @param image the image to set
	 */
	protected void setImage(JLabel image) {
		this.image = image;
	}

	/**
	 * @return the label
	 */
	protected JLabel getLabel() {
		return label;
	}

	/**
	 * @param label the label to set
	 */
	protected void setLabel(JLabel label) {
		this.label = label;
	}

	private JLabel 								label 				= new JLabel();
	private ImageIcon							currentImage;
	/**
	 * The frame shown now; lastIndex holds the frame already painted and lastPosition the y of the
	 * previous mouse event.
	 */
	private int 								imageIndex 			= 0;
	private int 								lastIndex 			= 0;
	private int 								lastPosition 		= 0; 

	
	public CopyOfKnob(final BufferedImage[] knobs, String labelText) {
		this.knobs =  knobs;
		
        // The array must hold at least one frame. Frame 0 is shown first, and this one ImageIcon
        // is reused for every later frame.
        currentImage = new ImageIcon(knobs[0]);
        image.setIcon(currentImage);
        
        final BoxLayout boxLayout = new BoxLayout(this, BoxLayout.Y_AXIS);
		this.setLayout(boxLayout);
		this.add(image);
		this.add(label);
 
		image.setMaximumSize(new java.awt.Dimension(100, 100));
		image.setHorizontalAlignment(SwingConstants.CENTER);

		label.setText(labelText);
		label.setMaximumSize(new java.awt.Dimension(100, 100));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		this.setVisible(true);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.setToolTipText("Image " + imageIndex);

	}
	

	private void onPress(MouseEvent event){
		
	}
	
	private void drag(MouseEvent event){
		// Upward motion gives a positive step: from lastPosition 50, a drag to y 40 adds 10 and a
		// drag to y 60 subtracts 10.
		int inc = 0;
	
		// inverse y axis, i.e. up on y axis increase value
		
		if (event.getY() > lastPosition) {
			inc-=(event.getY() - lastPosition);
		} else {
			inc+=(lastPosition - event.getY());
		}
		
		// Stored so the next event measures only its own movement, not the total since the press.
		lastPosition = event.getY();
		
		imageIndex += inc;

		if (imageIndex < 0) {
			imageIndex = 0;
		} else if (imageIndex > MAX_IMAGES) {
			imageIndex = MAX_IMAGES;
		}

		
		// Swapping the image inside the shared icon does not repaint the label, hence the explicit
		// repaint. Skipping unchanged indexes avoids needless repaints.
		if (imageIndex != lastIndex) {

			
			currentImage.setImage(knobs[imageIndex]);
			image.repaint();
			lastIndex = imageIndex;
			
		}
		
		this.setToolTipText("Image " + imageIndex);
	}
	


	@Override
	public void mouseDragged(MouseEvent event) {

		this.drag(event);

	}

	@Override
	public void mouseMoved(MouseEvent event) {

	}

	@Override
	public void mouseClicked(MouseEvent event) {

	}

	@Override
	public void mouseEntered(MouseEvent event) {

	}

	@Override
	public void mouseExited(MouseEvent event) {

	}

	@Override
	public void mousePressed(MouseEvent event) {
		// Sets the baseline for the first drag, so a new gesture does not jump by the distance
		// since the last one.
		this.lastPosition = event.getY();

	}

	@Override
	public void mouseReleased(MouseEvent event) {

	}


	/**
	 * @return the value
	 */
	public int getValue() {
		return value;
	}


	/**
	 * @param value the value to set
	 */
	public void setValue(int value) {
		this.value = value;
	}


	/**
	 * @return the min
	 */
	public int getMin() {
		return min;
	}


	/**
	 * @param min the min to set
	 */
	public void setMin(int min) {
		this.min = min;
	}


	/**
	 * @return the max
	 */
	public int getMax() {
		return max;
	}


	/**
	 * @param max the max to set
	 */
	public void setMax(int max) {
		this.max = max;
	}


}
