/*
 * Entity for a synth that keeps its brand as two flat fields, a brand name and a manufacturer id,
 * rather than as a linked entity. newBOFromEntity rebuilds a nested BrandBO from those fields and
 * attaches the BO of its model, if it has one.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.BrandBO;
import com.renvatra.hibernate.bo.SynthBO;

public class SynthEntity extends AbstractEntity<SynthBO> {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private String brandName;
	private Long manufacturerId;
	private SynthModelEntity model;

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

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Long getManufacturerId() {
		return manufacturerId;
	}

	public void setManufacturerId(Long manufacturerId) {
		this.manufacturerId = manufacturerId;
	}

	public SynthModelEntity getModel() {
		return model;
	}

	public void setModel(SynthModelEntity model) {
		this.model = model;
	}

	@Override
	public SynthBO newBOFromEntity() {
		// A new BrandBO is assembled from the flat fields on each call, and no id is set on it
		// here.
		BrandBO brand = new BrandBO();
		brand.setName(brandName);
		brand.setManufacturerId(manufacturerId);
		SynthBO bo = new SynthBO();
		bo.setId(getId());
		bo.setCode(code);
		bo.setName(name);
		bo.setBrand(brand);
		// A synth without a model gets a null model in its BO instead of failing.
		bo.setModel(model == null ? null : model.getBO());
		return bo;
	}

}
