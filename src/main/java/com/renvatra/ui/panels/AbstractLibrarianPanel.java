/*
 * Base for librarian panels; adds no state or behavior to GradientPanel.
 */
package com.renvatra.ui.panels;

import com.renvatra.ui.GradientPanel;

public abstract class AbstractLibrarianPanel extends GradientPanel {

	private static final long serialVersionUID = 1L;

	public AbstractLibrarianPanel() {
	}

}
