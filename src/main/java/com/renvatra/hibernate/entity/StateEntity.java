/*
 * Entity holding a code and a name; newBOFromEntity copies them, together with the id, into a new
 * StateBO on every call.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.StateBO;

public class StateEntity extends AbstractEntity<StateBO> {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public StateBO newBOFromEntity() {
		StateBO bo = new StateBO();
		bo.setId(getId());
		bo.setCode(code);
		bo.setName(name);
		return bo;
	}

}
