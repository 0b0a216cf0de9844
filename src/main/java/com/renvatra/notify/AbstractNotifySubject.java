/*
 * Keeps a list of parameter observers for subclasses to walk in notifyObservers; add appends
 * duplicates, and remove drops only the first equal entry.
 */
package com.renvatra.notify;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractNotifySubject {

	protected List<ParameterObserver> observers = new ArrayList<ParameterObserver>();
	
	public void add(ParameterObserver observer) {
		observers.add(observer);
	}

	public void remove(ParameterObserver observer) {
		observers.remove(observer);
	}

	public abstract void notifyObservers();

}
