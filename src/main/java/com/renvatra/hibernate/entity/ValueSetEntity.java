/*
 * Entity for a named list of ValueEntity items; newBOFromEntity fills the new ValueSetBO's own
 * values list through mapBOCollection.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.ValueSetBO;

import java.util.ArrayList;
import java.util.List;

public class ValueSetEntity extends AbstractEntity<ValueSetBO> {

	private static final long serialVersionUID = 1L;

	private String name;
	/**
	 * Starts as an empty list, so values can be added to a new set without a null check; setValues
	 * can still replace it, null included.
	 */
	private List<ValueEntity> values = new ArrayList<ValueEntity>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ValueEntity> getValues() {
		return values;
	}

	public void setValues(List<ValueEntity> values) {
		this.values = values;
	}

	@Override
	public ValueSetBO newBOFromEntity() {
		ValueSetBO bo = new ValueSetBO();
		bo.setId(getId());
		bo.setName(name);
		mapBOCollection(values, bo.getValues());
		return bo;
	}

}
