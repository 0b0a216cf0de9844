/*
 * Builds a fixed 100x32 tab button whose face is a centered JLabelAA carrying the icon and the
 * trimmed text, drawn in a 13-point TrueType font loaded from the classpath.
 */
package com.renvatra.ui.controls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class JTabButton extends JButton {

	private static final long serialVersionUID = 1L;
	private JLabelAA label;

	public static final Dimension TAB_BUTTON_SIZE = new Dimension(100, 32);

	public JTabButton(String text, ImageIcon icon) {

		setSize(TAB_BUTTON_SIZE);
		setPreferredSize(TAB_BUTTON_SIZE);
		label = new JLabelAA(icon);
		label.setSize(TAB_BUTTON_SIZE);
		label.setPreferredSize(TAB_BUTTON_SIZE);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setText(text.trim());
		Font font = null;
		// The path starts with a slash, so it is resolved from the classpath root, not from
		// PatchName's package.
		try (InputStream is = PatchName.class.getResourceAsStream("/com/renvatra/ui/fonts/TinDog.ttf")) {
			font = Font.createFont(Font.TRUETYPE_FONT, is);
		} catch (FontFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Font.createFont returns a 1-point font, so a usable size has to be derived before the
		// font is applied.
		font = font.deriveFont(13f);
		label.setFont(font);
		label.setForeground(new Color(75, 95, 118));
		add(label);
	}

}
