package com.renvatra.waldorf.blofeld.ui;

import com.renvatra.hibernate.bo.GuiControlBO;
import com.renvatra.hibernate.bo.ParameterBO;
import com.renvatra.ui.controls.Button;
import com.renvatra.waldorf.blofeld.BlofeldConstants;

import java.awt.Font;
import java.awt.image.BufferedImage;

/**
 * The Button class for the Waldorf Blofeld UI
 * 
 */
public class BlofeldButton extends Button {

	public static final long serialVersionUID = 1L;

	/**
	 * 
	 * Constructor
	 * 
	 * @param buttons
	 *            the images to use
	 * @param labelText
	 *            the text for the label
	 * @param parameter
	 *            the linked parameter, or null if not
	 * @param control
	 *            the control definition
	 */
	public BlofeldButton(BufferedImage[] buttons, String labelText, ParameterBO parameter,
			GuiControlBO control) {
		super(buttons, labelText, parameter, control);
		setOpaque(false);
		getLabel().setForeground(BlofeldConstants.Colors.BLOFELD_KNOB_TEXT);
		Font font = new Font("SansSerif", Font.PLAIN, 9);
		getLabel().setFont(font);
	}
}
