/*
 * Contract for side panels that edit one business object: syncView loads it, syncModel writes
 * edits back, doOnSave applies them.
 */
package com.renvatra.ui.panels;

import com.renvatra.hibernate.bo.AbstractBO;

import javax.swing.JPanel;

public abstract class AbstractSidePanel<T extends AbstractBO> extends JPanel {

	public static final long serialVersionUID = 1L;

	public abstract void doOnSave();

	public abstract void syncView(T vo);

	public abstract void syncModel();
	
}
