/*
 * Subclasses AbstractLibrarianPanel for the Blofeld without adding or overriding anything.
 */
package com.renvatra.waldorf.blofeld.ui.panels;

import com.renvatra.ui.panels.AbstractLibrarianPanel;

public class JBlofeldLibrarianPanel extends AbstractLibrarianPanel {

}
