package com.renvatra.ui.builder.dialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * The Class AbstractEditDialog.
 */
public abstract class AbstractEditDialog extends JDialog {

	/** The Constant serialVersionUID. */
	public static final long serialVersionUID = 1L;

	/**
	 * Instantiates a new abstract edit dialog.
	 *
	 * @param parent
	 *            the parent
	 * @param title
	 *            the title
	 * @param modal
	 *            the modal
	 */
	public AbstractEditDialog(JFrame parent, String title, boolean modal) {
		super(parent, title, modal);
	}

}
