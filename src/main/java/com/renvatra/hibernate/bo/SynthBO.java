/*
 * Synth business object identified by code and name, linked to its BrandBO and SynthModelBO.
 * ParameterBO points to it through its synthesizer field.
 */
package com.renvatra.hibernate.bo;

public class SynthBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private BrandBO brand;
	private SynthModelBO model;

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

	public BrandBO getBrand() {
		return brand;
	}

	public void setBrand(BrandBO brand) {
		this.brand = brand;
	}

	public SynthModelBO getModel() {
		return model;
	}

	public void setModel(SynthModelBO model) {
		this.model = model;
	}

}
