/*
 * Control type business object with a code and a display label, copied one-to-one from
 * ControlTypeEntity.
 */
package com.renvatra.hibernate.bo;

public class ControlTypeBO extends AbstractBO {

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

}
