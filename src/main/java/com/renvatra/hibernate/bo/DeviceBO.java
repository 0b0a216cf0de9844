/*
 * Holds one MIDI device setup: a display name, the names of the MIDI in, out, thru and master in
 * devices, the device and master MIDI channels, and the linked synthesizer both as an object and
 * as an id. Equality and hashing cover the inherited state plus all nine of these fields, so two
 * instances match only when every port, channel and synthesizer value agrees. The string form
 * lists fewer fields than equality uses.
 */
package com.renvatra.hibernate.bo;

public class DeviceBO extends AbstractBO {


	private static final long serialVersionUID = 1L;
	private String name;
	private String masterMidiInDeviceName;
	private String midiInDeviceName;
	private String midiOutDeviceName;
	private String midiThruDeviceName;
	/**
	 * Stored independently of synthId; no method here keeps the object and the id consistent.
	 */
	private SynthBO synthesizer;
	private Long synthId;
	private Long midiChannel;
	private Long masterMidiChannel;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMidiInDeviceName() {
		return midiInDeviceName;
	}
	public void setMidiInDeviceName(String midiInDeviceName) {
		this.midiInDeviceName = midiInDeviceName;
	}
	public String getMidiOutDeviceName() {
		return midiOutDeviceName;
	}
	public void setMidiOutDeviceName(String midiOutDeviceName) {
		this.midiOutDeviceName = midiOutDeviceName;
	}
	public SynthBO getSynthesizer() {
		return synthesizer;
	}
	public void setSynthesizer(SynthBO synthesizer) {
		this.synthesizer = synthesizer;
	}
	public Long getSynthId() {
		return synthId;
	}
	public void setSynthId(Long synthId) {
		this.synthId = synthId;
	}
	public Long getMidiChannel() {
		return midiChannel;
	}
	public void setMidiChannel(Long midiChannel) {
		this.midiChannel = midiChannel;
	}
	
	/**
	 * Folds each field into the inherited hash as result = 31 * result + fieldHash, with 0 for a
	 * null field, using exactly the fields equals compares so equal devices hash alike. For
	 * example, with an inherited hash of 1 and only midiChannel set to 5, the first step gives 31
	 * + 5 = 36 and each later null field just multiplies by 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((midiChannel == null) ? 0 : midiChannel.hashCode());
		result = prime * result + ((masterMidiInDeviceName == null) ? 0 : masterMidiInDeviceName.hashCode());
		result = prime * result + ((masterMidiChannel == null) ? 0 : masterMidiChannel.hashCode());
		result = prime * result + ((midiInDeviceName == null) ? 0 : midiInDeviceName.hashCode());
		result = prime * result + ((midiOutDeviceName == null) ? 0 : midiOutDeviceName.hashCode());
		result = prime * result + ((midiThruDeviceName == null) ? 0 : midiThruDeviceName.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((synthId == null) ? 0 : synthId.hashCode());
		result = prime * result + ((synthesizer == null) ? 0 : synthesizer.hashCode());
		return result;
	}
	/**
	 * The inherited comparison runs first, and the getClass check means a subclass instance never
	 * equals a DeviceBO. Each field is then compared so that null matches only null, stopping at
	 * the first difference.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		DeviceBO other = (DeviceBO) obj;
		if (midiChannel == null) {
			if (other.midiChannel != null)
				return false;
		} else if (!midiChannel.equals(other.midiChannel))
			return false;
		if (masterMidiInDeviceName == null) {
			if (other.masterMidiInDeviceName != null)
				return false;
		} else if (!masterMidiInDeviceName.equals(other.masterMidiInDeviceName))
			return false;
		if (masterMidiChannel == null) {
			if (other.masterMidiChannel != null)
				return false;
		} else if (!masterMidiChannel.equals(other.masterMidiChannel))
			return false;
		if (midiInDeviceName == null) {
			if (other.midiInDeviceName != null)
				return false;
		} else if (!midiInDeviceName.equals(other.midiInDeviceName))
			return false;
		if (midiOutDeviceName == null) {
			if (other.midiOutDeviceName != null)
				return false;
		} else if (!midiOutDeviceName.equals(other.midiOutDeviceName))
			return false;
		if (midiThruDeviceName == null) {
			if (other.midiThruDeviceName != null)
				return false;
		} else if (!midiThruDeviceName.equals(other.midiThruDeviceName))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (synthId == null) {
			if (other.synthId != null)
				return false;
		} else if (!synthId.equals(other.synthId))
			return false;
		if (synthesizer == null) {
			if (other.synthesizer != null)
				return false;
		} else if (!synthesizer.equals(other.synthesizer))
			return false;
		return true;
	}
	/**
	 * Arguments arrive in a different order than the fields are declared: the two master values
	 * come last, after midiChannel. The id goes through the inherited setter.
	 */
	public DeviceBO(Long id, String name, String midiInDeviceName, String midiOutDeviceName, String midiThruDeviceName,
			SynthBO synthesizer, Long synthId, Long midiChannel, String masterMidiInDeviceName, Long masterMidiChannel) {
		super();
		this.setId(id);
		this.name = name;
		this.masterMidiInDeviceName = masterMidiInDeviceName;
		this.midiInDeviceName = midiInDeviceName;
		this.midiOutDeviceName = midiOutDeviceName;
		this.midiThruDeviceName = midiThruDeviceName;
		this.synthesizer = synthesizer;
		this.synthId = synthId;
		this.midiChannel = midiChannel;
		this.masterMidiChannel = masterMidiChannel;
	}
	/**
	 * Leaves every field null; values can then be filled through the setters.
	 */
	public DeviceBO() {
	}
	
	
	public String getMidiThruDeviceName() {
		return midiThruDeviceName;
	}
	public void setMidiThruDeviceName(String midiThruDeviceName) {
		this.midiThruDeviceName = midiThruDeviceName;
	}
	/**
	 * Leaves out the id, masterMidiInDeviceName and masterMidiChannel, so two devices that differ
	 * only there print the same text while equals tells them apart.
	 */
	@Override
	public String toString() {
		return new StringBuilder("DeviceBO [name=").append(name).append(", midiInDeviceName=").append(midiInDeviceName)
				.append(", midiOutDeviceName=").append(midiOutDeviceName).append(", midiThruDeviceName=")
				.append(midiThruDeviceName).append(", synthesizer=").append(synthesizer).append(", synthId=")
				.append(synthId).append(", midiChannel=").append(midiChannel).append("]").toString();
	}
	public String getMasterMidiInDeviceName() {
		return masterMidiInDeviceName;
	}
	public void setMasterMidiInDeviceName(String masterMidiInDeviceName) {
		this.masterMidiInDeviceName = masterMidiInDeviceName;
	}
	public Long getMasterMidiChannel() {
		return masterMidiChannel;
	}
	public void setMasterMidiChannel(Long masterMidiChannel) {
		this.masterMidiChannel = masterMidiChannel;
	}
	
	
}
