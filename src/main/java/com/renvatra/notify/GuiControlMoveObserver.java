/*
 * Marker subtype of GuiMoveObserver for control moves, declaring no members.
 */
package com.renvatra.notify;

public interface GuiControlMoveObserver extends GuiMoveObserver {
		

}
