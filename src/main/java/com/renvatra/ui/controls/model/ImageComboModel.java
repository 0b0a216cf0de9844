/*
 * Read-only list model backed by the caller's Vector, which is not copied. Changes made to that
 * vector fire no list events, so views are not told about them.
 */
package com.renvatra.ui.controls.model;

import com.renvatra.ui.ComboItem;

import java.util.Vector;

import javax.swing.AbstractListModel;

public class ImageComboModel extends AbstractListModel<ComboItem> {

	public static final long serialVersionUID = 1L;

	private Vector<ComboItem> items;

	public ImageComboModel(Vector<ComboItem> items) {
		this.items = items;
	}

	@Override
	public int getSize() {
		return items.size();
	}

	@Override
	public ComboItem getElementAt(int index) {
		return items.get(index);
	}
}
