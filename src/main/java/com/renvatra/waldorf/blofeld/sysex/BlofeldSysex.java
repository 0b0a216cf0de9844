/*
 * Builds the Blofeld's MIDI system-exclusive messages and supplies the fixed values the shared
 * synth framework asks for. These are patch dump requests, by channel or by bank and patch, a
 * universal reply header, a fixed init patch, and the header and ID prefixes for dump data.
 * getPatchForBuffer reuses the first dump header to rewrite the start of a stored patch. Requests
 * are space-separated hex text wrapped in CustomMidiMessage, while headers and IDs are compact hex
 * with no spaces.
 */
package com.renvatra.waldorf.blofeld.sysex;

import com.renvatra.hibernate.bo.PatchBO;
import com.renvatra.midi.CustomMidiMessage;
import com.renvatra.sysex.AbstractSynth;
import com.renvatra.sysex.utils.SysExUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The implementation of <code>AbstractSynth</code>
 * for the <i>Waldorf Blofeld</i>.
 * 
 */
public class BlofeldSysex extends AbstractSynth {

	/** The sysex patch header. */
	private List<String> patchDumpHeaders = new ArrayList<>(Arrays.asList("F03E1300107F00"));

	/** The patch dump IDs. */
	private List<String> patchDumpIds = new ArrayList<>(Arrays.asList("F03E13"));

	/** The sysex init data. */
	private static final String INIT_PATCH = "F0 3E 13 00 10 7F 00 01 40 40 40 42 60 00 00 02 7F 01 40 00 00 00 00 00 40 40 40 42 60 00 00 00 7F 03 40 00 00 00 00 00 34 40 40 42 60 00 00 00 7F 05 40 00 00 00 00 00 00 02 40 00 00 00 00 00 14 00 00 00 7F 00 7F 00 7F 00 00 00 40 00 00 00 00 01 00 00 01 7F 40 00 00 00 00 00 00 40 40 40 01 40 00 00 40 01 40 00 00 7F 40 00 00 00 00 00 00 40 40 40 00 40 00 00 40 03 40 00 00 03 00 00 7F 72 05 40 00 00 00 01 00 14 40 40 00 7F 7F 7F 7F 7F 7F 7F 7F 7F 7F 08 00 35 40 64 00 40 64 00 64 6E 00 0F 40 7F 7F 00 32 40 00 00 00 00 40 00 00 40 00 00 28 40 00 00 00 00 40 00 00 40 00 00 1E 40 00 00 00 00 40 00 00 40 01 00 40 00 00 7F 32 00 00 7F 00 00 00 00 40 00 00 7F 34 7F 00 7F 00 00 00 00 40 00 00 40 40 40 40 40 40 00 00 00 40 00 00 40 40 40 40 40 40 00 00 01 00 00 00 40 00 00 00 40 00 00 00 40 00 00 00 40 01 01 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 00 00 40 10 64 00 00 0F 08 05 00 00 00 01 0C 00 00 0F 00 00 37 04 04 04 04 04 04 04 04 04 04 04 04 04 04 04 04 44 44 44 44 44 44 44 44 44 44 44 44 44 44 44 44 44 00 00 00 49 6E 69 74 20 20 20 20 20 20 20 20 20 20 20 20 00 00 00 00 3B F7";

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getPatchDumpInquiry(java.lang.Integer)
     */
	@Override
	public CustomMidiMessage getPatchDumpInquiry(Integer channel) {
		StringBuilder request = new StringBuilder();
		// The fixed prefix and suffix are literal hex bytes joined by single spaces, so the
		// channel text appended between them keeps the same spacing; the message opens with F0 and
		// closes with F7, the SysEx start and end bytes.
		request.append("F0 3E 13 7F 00 7F ");
		request.append(SysExUtils.toSysExString(channel));
		request.append(" 7F F7");
	
		return new CustomMidiMessage(request.toString());
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getBankDumpInquiry(java.lang.Integer)
     */
	@Override
	public CustomMidiMessage getBankDumpInquiry(Integer bankNumber) {
		return null;
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getDefaultChannelByte()
     */
	@Override
	public String getDefaultChannelByte() {
		return null;
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getPartCount()
     */
	@Override
	public int getPartCount() {
		// A fixed count, independent of any connected device.
		return 16;
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getPatchDumpInquiry(java.lang.Integer, java.lang.Integer)
     */
	@Override
	public CustomMidiMessage getPatchDumpInquiry(Integer bank, Integer patch) {
		StringBuilder request = new StringBuilder();
		// Same frame as the single-argument request, but bank and patch take the two slots that
		// request fills with 7F and the channel.
		request.append("F0 3E 13 7F 00 ");
		request.append(SysExUtils.toSysExString(bank));
		request.append(" ");
		request.append(SysExUtils.toSysExString(patch));
		request.append(" 7F F7");
	
		return new CustomMidiMessage(request.toString());
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getPatchDumpHeaders()
     */
	@Override
	public List<String> getPatchDumpHeaders() {
		// The mutable field itself is returned, so any change a caller makes to this list is seen
		// by getPatchForBuffer, which reads element 0.
		return patchDumpHeaders;
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getInitPatch()
     */
	@Override
	public String getInitPatch() {
		return INIT_PATCH;
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getPatchDumpIds()
     */
	@Override
	public List<String> getPatchDumpIds() {
		return patchDumpIds;
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getPatchForBuffer(com.renvatra.hibernate.bo.PatchBO)
     */
	@Override
	public PatchBO getPatchForBuffer(PatchBO patchBO) {
		// Only the first header is used; the list starts with one entry.
		String header = patchDumpHeaders.get(0);
		// The header is 14 characters of compact hex, so the cut below is by character count; this
		// lines up with the header only when the stored sysex is also written without spaces.
		int headerSize = header.length(); 
		StringBuffer sb = new StringBuffer();
		sb.append(header);
		// Keeps everything after the first 14 characters and puts the header in their place, so
		// the result starts with the header whatever the input started with; an input shorter than
		// 14 characters makes substring throw StringIndexOutOfBoundsException.
		sb.append(patchBO.getSysex().substring(headerSize));
		// A fresh PatchBO holding only the rewritten sysex; the caller's patchBO is not modified.
		PatchBO patch = new PatchBO();
		patch.setSysex(sb.toString());
		
		return patch;
	}

	/*
     * (non-Javadoc)
     * @see com.renvatra.sysex.AbstractSynth#getUniversalReplyHeader(java.lang.Integer)
     */
	@Override
	public String getUniversalReplyHeader(Integer channel) {
		StringBuilder replyHeader = new StringBuilder();
		replyHeader.append("F07E");
		replyHeader.append(SysExUtils.toSysExString(channel));
		// No separators here, unlike the inquiry builders: the channel text goes between the F07E
		// prefix and a fixed compact tail, matching the no-space style of the dump headers.
		replyHeader.append("06023E13000000");
		return replyHeader.toString();
	}
}
