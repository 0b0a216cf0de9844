/*
 * A panel whose children are laid out by a BorderLayout with no gaps.
 */
package com.renvatra.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DropDownPanel extends JPanel {
	public DropDownPanel(){
		setLayout(new BorderLayout(0, 0));
	}
}
