/*
 * Stand-in for jVSTwRapper's VSTPluginAdapter, which no registry serves.
 * It holds only the members the Renvatra plug-in calls or overrides; a host
 * (see stubs.host.VstHost) calls the abstract ones.
 */
package jvst.wrapper;

public abstract class VSTPluginAdapter {

	private final long wrapper;
	private int numOutputs;
	private float sampleRate;
	private int uniqueID;
	private boolean synth;
	private boolean processReplacing;
	private boolean logEnabled;

	public VSTPluginAdapter(long wrapper) {
		this.wrapper = wrapper;
	}

	/**
	 * In this stub the setters only store their value, whereas jVSTwRapper passes them on to the
	 * host through its native wrapper.
	 */
	public void setNumOutputs(int numOutputs) {
		this.numOutputs = numOutputs;
	}

	public void setSampleRate(float sampleRate) {
		this.sampleRate = sampleRate;
	}

	public void setUniqueID(int uniqueID) {
		this.uniqueID = uniqueID;
	}

	public void isSynth(boolean synth) {
		this.synth = synth;
	}

	public void canProcessReplacing(boolean processReplacing) {
		this.processReplacing = processReplacing;
	}

	public void setIsLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}

	public void log(String message) {
		if (logEnabled) {
			System.out.println("[vst " + wrapper + "] " + message);
		}
	}

	public abstract String getProductString();

	public abstract String getVendorString();

	public abstract int getNumParams();

	public abstract float getParameter(int index);

	public abstract void setParameter(int index, float value);

	public abstract String getParameterName(int index);

	public abstract String getParameterLabel(int index);

	public abstract String getParameterDisplay(int index);
}
