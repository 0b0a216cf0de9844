/*
 * A control drawn from an array of images, built by handing the images, label, parameter and
 * control record to MoveableControl. It keeps its own list of change listeners, each called with
 * the knob as event source, and lets move observers leave the inherited observers collection.
 */
package com.renvatra.ui.controls;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.notify.GuiControlMoveObserver;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Knob extends MoveableControl<GuiControlMoveObserver, GuiControlBO >
	implements MouseListener, MouseMotionListener {


	private static final long serialVersionUID = 1L;

	private static Logger LOG = LoggerFactory.getLogger(Knob.class);

	/**
	 * Kept in registration order; a listener added twice is called twice per change.
	 */
	private List<ChangeListener> changeListeners = new ArrayList<ChangeListener>();
	
	private int lastIndex = 0;


	public Knob(BufferedImage[] knobs, String labelText, ParameterBO parameter, GuiControlBO  control) {
		super(knobs, labelText, parameter, control);
	}

	public void addChangeListener(ChangeListener changeListener) {
		changeListeners.add(changeListener);
	}
	
	/**
	 * Each listener gets a new ChangeEvent, created inside the loop.
	 */
	private void notifyChange() {
		for (ChangeListener listener : changeListeners) {
			ChangeEvent e = new ChangeEvent(this);
			listener.stateChanged(e);
		}
	}

	/**
	 * Removes from the observers collection inherited from MoveableControl.
	 */
	public void remove(GuiControlMoveObserver observer) {
		this.observers.remove(observer);
	}

}
