/*
 * Stored control set record holding only a name. newBOFromEntity copies the id and name into a new
 * ControlSetBO.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.ControlSetBO;

public class ControlSetEntity extends AbstractEntity<ControlSetBO> {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public ControlSetBO newBOFromEntity() {
		ControlSetBO bo = new ControlSetBO();
		bo.setId(getId());
		bo.setName(name);
		return bo;
	}

}
