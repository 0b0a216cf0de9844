package com.renvatra.sysex;

import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.midi.CustomMidiMessage;

import java.util.List;

/**
 * Per-synth builders for SysEx requests, plus the headers and ids used to recognise replies.
 */
public interface ISynthSysEx {
	public CustomMidiMessage getUniversalInquiry(Integer channel);
	public String getUniversalReplyHeader(Integer channel);
	public CustomMidiMessage getPatchDumpInquiry(Integer channel);
	public CustomMidiMessage getPatchDumpInquiry(Integer bankNumber, Integer patchNumber);
	public CustomMidiMessage getBankDumpInquiry(Integer bankNumber);
	
	/**
	 * @return The default channel byte
	 */
	public String getDefaultChannelByte();
	
	
	/**
	 * Return the number of channels in that synth
	 * @return
	 */
	public int getPartCount();
	
	public List<String> getPatchDumpHeaders();
	
	public List<String> getPatchDumpIds();
	
	/**
	 * @return All sound off for the current channel
	 */
	public CustomMidiMessage getAllSoundOffMessage();
	
	/**
	 * Returned as a String, like the headers and ids above.
	 */
	public String getInitPatch();
	
	
	/**
	 * @param buffer The buffer patch
	 * @return The patch for the given buffer
	 */
	public abstract PatchBO getPatchForBuffer(PatchBO buffer);
	
}
