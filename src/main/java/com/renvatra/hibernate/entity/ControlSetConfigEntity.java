/*
 * Links a control number to a parameter inside a control set and converts that link to a
 * ControlSetConfigBO through the inherited getBO.
 */
package com.renvatra.hibernate.entity;

import com.renvatra.facade.PluginFacade;
import com.renvatra.hibernate.bo.ControlSetConfigBO;
import com.renvatra.hibernate.bo.ParameterBO;

public class ControlSetConfigEntity extends AbstractEntity<ControlSetConfigBO> {

	private static final long serialVersionUID = 1L;

	private Integer control;

	private ParameterEntity parameter;

	private ControlSetEntity controlSet;

	public Integer getControl() {
		return control;
	}

	public void setControl(Integer control) {
		this.control = control;
	}

	public ParameterEntity getParameter() {
		return parameter;
	}

	public void setParameter(ParameterEntity parameter) {
		this.parameter = parameter;
	}

	public ControlSetEntity getControlSet() {
		return controlSet;
	}

	public void setControlSet(ControlSetEntity controlSet) {
		this.controlSet = controlSet;
	}

	@Override
	public ControlSetConfigBO newBOFromEntity() {
		
		// The parameter BO is fetched from the facade by the nested entity's id rather than mapped
		// from that entity. Both parameter and controlSet must be non-null. controlSet goes
		// through mapBO, not getBO, so getBO's id copy is skipped for it.
		ParameterBO parameter = PluginFacade.getInstance().getParameterById(this.parameter.getId());
		return new ControlSetConfigBO(getId(), control, parameter, controlSet.mapBO());
	}
}
