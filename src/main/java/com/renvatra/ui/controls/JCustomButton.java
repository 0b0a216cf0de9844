/*
 * Only forwards text and icon to the JTabButton constructor.
 */
package com.renvatra.ui.controls;

import javax.swing.ImageIcon;

public class JCustomButton extends JTabButton {

	public static final long serialVersionUID = 1L;

	public JCustomButton(String text, ImageIcon icon) {
		super(text, icon);
	}
}
