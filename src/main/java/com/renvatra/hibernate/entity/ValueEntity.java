/*
 * Entity for one labelled numeric value with a sort position and a link to a ParameterEntity.
 * newBOFromEntity copies the id, value, label and order into a new ValueBO, but not the parameter.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.hibernate.bo.ValueBO;

public class ValueEntity extends AbstractEntity<ValueBO> {

	private static final long serialVersionUID = 1L;

	private Long value;
	private String label;
	private Integer order;
	private ParameterEntity parameter;

	public Long getValue() {
		return value;
	}

	public void setValue(Long value) {
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public ParameterEntity getParameter() {
		return parameter;
	}

	public void setParameter(ParameterEntity parameter) {
		this.parameter = parameter;
	}

	@Override
	public ValueBO newBOFromEntity() {
		ValueBO bo = new ValueBO();
		bo.setId(getId());
		bo.setValue(value);
		bo.setLabel(label);
		// order may stay null; ValueBOComparator then sorts such a BO after every BO that has an
		// order.
		bo.setOrder(order);
		return bo;
	}

}
