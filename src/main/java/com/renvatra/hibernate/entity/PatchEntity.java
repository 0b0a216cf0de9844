/*
 * Stored patch record with a name and its sysex held as a String. newBOFromEntity copies the id,
 * name and sysex unchanged into a new PatchBO.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.PatchBO;

public class PatchEntity extends AbstractEntity<PatchBO> {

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

	@Override
	public PatchBO newBOFromEntity() {
		PatchBO bo = new PatchBO();
		bo.setId(getId());
		bo.setName(name);
		bo.setSysex(sysex);
		return bo;
	}

}
