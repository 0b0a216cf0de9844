/*
 * Stored converter record with a code, a name and a path. newBOFromEntity copies all three plus
 * the id into a new ConverterBO. The name is the key ParameterBO.getValueConverter later uses to
 * ask the plugin for a converter.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.ConverterBO;

public class ConverterEntity extends AbstractEntity<ConverterBO> {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private String path;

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

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public ConverterBO newBOFromEntity() {
		ConverterBO bo = new ConverterBO();
		bo.setId(getId());
		bo.setCode(code);
		bo.setName(name);
		bo.setPath(path);
		return bo;
	}

}
