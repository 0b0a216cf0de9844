/*
 * One entry of a control set: an Integer control paired with a ParameterBO, plus a link to the
 * owning ControlSetBO.
 */
package com.renvatra.hibernate.bo;

public class ControlSetConfigBO extends AbstractBO {

	private static final long serialVersionUID = 1L;

	private Integer control;
	private ParameterBO parameter;
	private ControlSetBO controlSet;

	public ControlSetConfigBO() {
	}

	/**
	 * Builds a fully populated entry in one call. The id goes through setId because the field
	 * lives in AbstractBO.
	 */
	public ControlSetConfigBO(Long id, Integer control, ParameterBO parameter, ControlSetBO controlSet) {
		setId(id);
		this.control = control;
		this.parameter = parameter;
		this.controlSet = controlSet;
	}

	public Integer getControl() {
		return control;
	}

	public void setControl(Integer control) {
		this.control = control;
	}

	public ParameterBO getParameter() {
		return parameter;
	}

	public void setParameter(ParameterBO parameter) {
		this.parameter = parameter;
	}

	public ControlSetBO getControlSet() {
		return controlSet;
	}

	public void setControlSet(ControlSetBO controlSet) {
		this.controlSet = controlSet;
	}

}
