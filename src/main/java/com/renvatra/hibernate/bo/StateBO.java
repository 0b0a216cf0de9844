/*
 * Bean holding a code and a name as strings, which its setters store and its getters return
 * unchecked.
 */
package com.renvatra.hibernate.bo;

public class StateBO extends AbstractBO {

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

}
