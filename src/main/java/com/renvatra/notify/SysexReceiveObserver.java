package com.renvatra.notify;

/**
 * Observer pattern interface for handling sysex receive events.
 */
public interface SysexReceiveObserver {

	public void processSysex(String sysex);
}
