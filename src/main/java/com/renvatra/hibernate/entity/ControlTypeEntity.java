/*
 * Stored control type record with a code and a label. newBOFromEntity copies the id, code and
 * label one-to-one into a new ControlTypeBO, which GuiControlEntity then attaches to its control
 * BO.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.ControlTypeBO;

public class ControlTypeEntity extends AbstractEntity<ControlTypeBO> {

	private static final long serialVersionUID = 1L;

	private String code;
	private String label;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public ControlTypeBO newBOFromEntity() {
		ControlTypeBO bo = new ControlTypeBO();
		bo.setId(getId());
		bo.setCode(code);
		bo.setLabel(label);
		return bo;
	}

}
