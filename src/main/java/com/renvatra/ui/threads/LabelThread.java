/*
 * Shows a control's value label for SLEEP_TIME (500 ms), then restores its normal label. Each
 * thread serves the one control given at construction.
 */
package com.renvatra.ui.threads;

import com.renvatra.ui.controls.MoveableControl;
import com.renvatra.ui.utils.UIUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabelThread extends Thread {

	private MoveableControl control;
	private long continueSleep;
	private static final long SLEEP_TIME = 500;

	private LabelThread() {
	};

	public LabelThread(MoveableControl control) {
		this.control = control;
	}
	
	private static Logger LOG = LoggerFactory.getLogger(LabelThread.class); 

	@Override
	public void run() {

		// The text comes from the parameter's decimal value read when the thread starts.
		control.setLabelText(control.getLabelForValue(control.getParameter().getDecimalValue()));
		try {
			Thread.sleep(SLEEP_TIME);
		} catch (InterruptedException e) {
			LOG.error("Unexpected error in label thread", e);
		}
		// Also reached after an interrupted sleep, which is only logged; the restore is skipped
		// while the pool reports this thread active for the control.
		if (!LabelThreadPool.getInstance().isLabelActive(this, control)) {
			control.setLabelText(UIUtils.getLabel(control.getControl()));
		}
		
	}

	public MoveableControl getControl() {
		return control;
	}
}
