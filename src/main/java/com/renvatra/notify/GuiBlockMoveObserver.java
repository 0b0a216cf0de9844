/*
 * Marker subtype of GuiMoveObserver that declares no members of its own.
 */
package com.renvatra.notify;

public interface GuiBlockMoveObserver extends GuiMoveObserver {

}
