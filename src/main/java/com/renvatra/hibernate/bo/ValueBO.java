/*
 * One selectable value: a Long value with a display label, an order and an optional owning
 * ParameterBO. Lists of these come from ValueSetBO or ParameterBO and are what
 * GuiControlBO.getValues returns.
 */
package com.renvatra.hibernate.bo;

public class ValueBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private Long value;
	private String label;
	private Integer order;
	private ParameterBO parameter;

	public ValueBO() {
	}

	/**
	 * Leaves parameter null. The id goes through AbstractBO.setId.
	 */
	public ValueBO(Long id, Long value, String label, Integer order) {
		setId(id);
		this.value = value;
		this.label = label;
		this.order = order;
	}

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

	public ParameterBO getParameter() {
		return parameter;
	}

	public void setParameter(ParameterBO parameter) {
		this.parameter = parameter;
	}

}
