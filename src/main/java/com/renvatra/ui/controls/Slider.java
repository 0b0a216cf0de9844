/*
 * Knob variant that paints opaquely and adjusts its preferred width through UIUtils.controlSize
 * with 50, while keeping the height it had when the Knob constructor returned.
 */
package com.renvatra.ui.controls;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.notify.ParameterObserver;
import com.renvatra.ui.utils.UIUtils;

import java.awt.Dimension;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

public class Slider extends Knob implements MouseListener, MouseMotionListener, ParameterObserver
{

	private static final long serialVersionUID = 1L;

	public Slider(BufferedImage[] images, String labelText, ParameterBO parameterBO, GuiControlBO controlBO)
	{
		super(images, labelText, parameterBO, controlBO);
		setOpaque(true);

		// Uses the preferred width as it stands after super returns; the height is read again
		// below and reused unchanged.
		int roundedWidth = UIUtils.controlSize((int) getPreferredSize().getWidth(), 50);

		setPreferredSize(new Dimension(roundedWidth,(int)getPreferredSize().getHeight()));
	}
}
