/*
 * Popup menu that is constructed with no items of its own.
 */
package com.renvatra.ui.menu;

import javax.swing.JPopupMenu;

public class SearchPopUpMenu extends JPopupMenu {

	public SearchPopUpMenu() {
	}
}
