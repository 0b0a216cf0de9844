/*
 * Named control set business object, referenced by ControlSetConfigBO entries.
 */
package com.renvatra.hibernate.bo;

public class ControlSetBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
