/*
 * Tracks, for each moveable control, the label threads started for it, through one lazily created
 * shared instance. showLabel starts a new thread and files it under its control, and isLabelActive
 * lets a thread ask whether another live thread for the same control exists. Both methods lock the
 * pool, so the map and its lists change one call at a time.
 */
package com.renvatra.ui.threads;

import com.renvatra.ui.controls.MoveableControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LabelThreadPool {

	private static LabelThreadPool instance;
	private Map<MoveableControl, List<LabelThread>> threadMap = new HashMap<MoveableControl, List<LabelThread>>();

	private LabelThreadPool() {
	};

	public static LabelThreadPool getInstance() {
		if (instance == null) {
			instance = new LabelThreadPool();
		}
		return instance;
	}

	public synchronized void showLabel(MoveableControl control) {
		LabelThread t = new LabelThread(control);

		if (threadMap.containsKey(control)) {
			List<LabelThread> threads = threadMap.get(control);
			threads.add(t);
		} else {
			List<LabelThread> threads = new ArrayList<LabelThread>();
			threads.add(t);
			threadMap.put(control, threads);
		}

		t.start();
	}

	/**
	 * Scans in list order, and every thread passed before a live other one is dropped, including
	 * the caller and dead threads. For the list A dead, B the caller, C alive, it drops A and B
	 * and returns true; when no such thread is found, the whole list is emptied. Removal waits
	 * until the scan ends, because changing the list mid-iteration would make the iterator throw
	 * ConcurrentModificationException.
	 */
	public synchronized boolean isLabelActive(LabelThread thread, MoveableControl control) {
		List<LabelThread> deadThreads = new ArrayList<LabelThread>();
		List<LabelThread> threads = threadMap.get(control);
		if (threads != null && !threads.isEmpty()) {
			Iterator<LabelThread> iter = threads.iterator();
			while (iter.hasNext()) {
				LabelThread t = iter.next();
				if (t.isAlive()
						&& !t.equals(thread)
						&& t.getControl().equals(control)) {
					threads.removeAll(deadThreads);
					return true;
				}
				deadThreads.add(t);
			}
			threads.removeAll(deadThreads);
		}
		return false;
	}

}
