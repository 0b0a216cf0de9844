package com.renvatra.hibernate.bo;

import java.util.ArrayList;
import java.util.List;

/**
 * Named list of ValueBO entries that a GuiControlBO or ParameterBO can point at. The list starts
 * empty, and an empty list makes GuiControlBO.getValues fall through to its next source.
 */
public class ValueSetBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private String name;
	private List<ValueBO> values = new ArrayList<ValueBO>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ValueBO> getValues() {
		return values;
	}

	public void setValues(List<ValueBO> values) {
		this.values = values;
	}

}
