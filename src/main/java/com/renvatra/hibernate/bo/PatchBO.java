/*
 * Patch business object: a name and its sysex held as a String, copied unchanged from PatchEntity.
 */
package com.renvatra.hibernate.bo;

public class PatchBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String name;
	private String sysex;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSysex() {
		return sysex;
	}

	public void setSysex(String sysex) {
		this.sysex = sysex;
	}

}
